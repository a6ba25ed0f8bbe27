/*
 * Lets SettingsFragmentBase inject a RecoverPasswordFragment via inject6.
 */
package login.ui;

public interface SettingsInjector {
    void inject6(RecoverPasswordFragment fragment);
}
