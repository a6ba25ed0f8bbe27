/*
 * Declares the single method that injects dependencies into a SearchResultFragment2.
 */
package app.profile;

public interface ViewEntryPoint {
    void inject(SearchResultFragment2 searchResultFragment2);
}
