/*
 * Static setter that stores a SearchDependencies instance into a ThemeDetailFragment's
 * searchDependencyContainer field, overwriting any value already there.
 */
package app.search.theme;

import com.brarivia.brarivia.ui.search.SearchDependencies;

import dagger.MembersInjector;

public abstract class FragmentMembersInjector implements MembersInjector<ThemeDetailFragment> {

    public static void injectFragmentField(ThemeDetailFragment fragment, SearchDependencies dependencyContainer) {
        fragment.searchDependencyContainer = dependencyContainer;
    }
}
