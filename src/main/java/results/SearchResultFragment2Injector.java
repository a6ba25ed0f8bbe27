/*
 * Whichever component implements this sets the fragment's dependencies when called with the
 * fragment.
 */
package results;

import app.profile.SearchResultFragment2;

/**
 * Injects the dependencies of SearchResultFragment2.
 */
public interface SearchResultFragment2Injector {

    void injectSearchResultFragment2(SearchResultFragment2 fragment);
}
