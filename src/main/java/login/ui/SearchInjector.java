/*
 * Lets SearchFragmentBase inject a LoginFragment through inject8.
 */
package login.ui;

public interface SearchInjector {
    void inject8(LoginFragment fragment);
}
