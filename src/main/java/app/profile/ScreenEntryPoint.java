/*
 * Declares the single method that injects dependencies into a SearchResultFragment.
 */
package app.profile;

public interface ScreenEntryPoint {
    void inject(SearchResultFragment searchResultFragment);
}
