/*
 * A single inject method that fills a PopularDestinationsFragment's dependencies.
 */
package app.home.popular;

/** Implemented by the generated component; the Hilt base casts the component to this type to inject. */
public interface PopularDestinationsInjector {
    void inject(PopularDestinationsFragment fragment);
}
