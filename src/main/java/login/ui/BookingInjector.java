package login.ui;

import com.brarivia.brarivia.login.ui.LoginFragmentV2;

/**
 * Implemented by the generated component; lets BookingFragmentBase inject a LoginFragmentV2.
 */
public interface BookingInjector {
    void inject9(LoginFragmentV2 fragment);
}
