/*
 * Lets HomeFragmentBase inject a RegistrationFragment through the component's inject5.
 */
package login.ui;

public interface HomeInjector {
    void inject5(RegistrationFragment fragment);
}
