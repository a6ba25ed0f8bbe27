/*
 * Member-injection entry point that the generated component is cast to.
 */
package com.brarivia.brarivia.ui.trip.input.username;

public interface UserNameInputActivityInjector {
    void injectUserNameInputActivity(UserNameInputActivity userNameInputActivity);
}
