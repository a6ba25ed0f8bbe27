/*
 * Lets a generated component inject dependencies into a given ThemeDetailFragment.
 */
package app.search.theme;

public interface FragmentInjector {

    void injectFragment(ThemeDetailFragment fragment);
}
