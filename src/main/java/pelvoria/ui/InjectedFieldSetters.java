package pelvoria.ui;

/**
 * Assigns fields on DeepLinkRequest directly; each setter overwrites any earlier value.
 */
public final class InjectedFieldSetters implements dagger.MembersInjector<DeepLinkRequest> {
    public static void injectDispatcher(DeepLinkRequest deepLinkRequest, app.recent.RecentSearchRepository recentSearchRepository) {
        deepLinkRequest.dependencyProvider = recentSearchRepository;
    }

    public static void injectSearchHandler(DeepLinkRequest deepLinkRequest, com.brarivia.brarivia.ui.search.SearchDependencies searchDependencies) {
        deepLinkRequest.searchDependencyContainer = searchDependencies;
    }
}
