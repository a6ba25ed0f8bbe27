/*
 * Contract the fragment component meets so that ProfileFragmentHiltBase.inject can fill a
 * LoginFragment's fields.
 */
package com.brarivia.brarivia.login;

public interface ProfileFragmentInjector {
  void injectProfileFragment(LoginFragment profileFragment);
}
