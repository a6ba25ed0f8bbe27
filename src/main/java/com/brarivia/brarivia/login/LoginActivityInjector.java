/*
 * Contract the activity component meets so that LoginActivityBase.inject can fill a
 * LoginActivity's fields.
 */
package com.brarivia.brarivia.login;

public interface LoginActivityInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
