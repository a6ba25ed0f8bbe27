package login.ui;

/**
 * Implemented by the generated component; lets BookingFragmentBase inject a LoginFragment2.
 */
public interface BookingInjector {
    void inject9(LoginFragment2 fragment);
}
