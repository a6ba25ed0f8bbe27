/*
 * Lets MapFragmentBase inject a LoginFragment3 through the component's inject7.
 */
package login.ui;

public interface MapInjector {
    void inject7(LoginFragment3 fragment);
}
