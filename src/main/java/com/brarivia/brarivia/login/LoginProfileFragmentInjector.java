/*
 * Contract the fragment component meets so that LoginProfileFragmentHiltBase.inject can fill a
 * LoginProfileFragment's fields.
 */
package com.brarivia.brarivia.login;

public interface LoginProfileFragmentInjector {
  void injectLoginProfileFragment(LoginProfileFragment loginProfileFragment);
}
