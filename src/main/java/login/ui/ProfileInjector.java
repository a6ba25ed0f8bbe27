/*
 * Lets ProfileFragmentBase inject a ConfirmationFragment via inject10.
 */
package login.ui;

public interface ProfileInjector {
    void inject10(ConfirmationFragment fragment);
}
