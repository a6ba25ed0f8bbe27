/*
 * Declares the single injection entry the component offers for SkiRegionDetailFragment.
 */
package skiui;

/**
 * Injector interface of the fragment component (com.brarivia.brarivia.CompositeBase implements it); the
 * Hilt base casts the component to this type to inject.
 */
public interface SkiUiInjector {
    void inject(app.ui.ski.SkiRegionDetailFragment fragment);
}
