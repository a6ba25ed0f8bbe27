/*
 * Has a single method, inject, whose argument is the fragment instance receiving its dependencies.
 */
package com.brarivia.brarivia.ui.home.recommendation;

/** Implemented by the generated component; the Hilt base casts the component to this type to inject. */
public interface RecommendationsInjector {
    void inject(RecommendationsFragment fragment);
}
