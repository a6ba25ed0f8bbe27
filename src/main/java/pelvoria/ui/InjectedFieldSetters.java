/*
 * Static setters that put a RecentSearchRepository into dependencyProvider and SearchDependencies
 * into searchDependencyContainer on a PelvoRiaDetailFragment, which is passed as the parameter
 * named deepLinkRequest.
 */
package pelvoria.ui;

/**
 * Assigns fields on PelvoRiaDetailFragment directly; each setter overwrites any earlier value.
 */
public abstract class InjectedFieldSetters implements dagger.MembersInjector<PelvoRiaDetailFragment> {
    public static void injectDispatcher(PelvoRiaDetailFragment deepLinkRequest, app.recent.RecentSearchRepository recentSearchRepository) {
        deepLinkRequest.dependencyProvider = recentSearchRepository;
    }

    public static void injectSearchHandler(PelvoRiaDetailFragment deepLinkRequest, com.brarivia.brarivia.ui.search.SearchDependencies searchDependencies) {
        deepLinkRequest.searchDependencyContainer = searchDependencies;
    }
}
