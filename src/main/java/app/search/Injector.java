/*
 * Callback through which the generated component injects dependencies into an autocomplete
 * fragment.
 */
package app.search;

public interface Injector {
    void inject(AutocompleteFragment fragment);
}
