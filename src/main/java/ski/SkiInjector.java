/*
 * Declares the single injection entry the component offers for SkiOverviewFragment.
 */
package ski;

/**
 * Injector interface of the fragment component (com.brarivia.brarivia.CompositeBase implements it); the
 * Hilt base casts the component to this type to inject.
 */
public interface SkiInjector {
    void inject(app.ski2.SkiOverviewFragment fragment);
}
