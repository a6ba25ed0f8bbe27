/*
 * Contract the fragment component meets so that LoginFragmentHiltBase.inject can fill an
 * AccountsBottomSheetV2's fields.
 */
package com.brarivia.brarivia.login;

public interface LoginFragmentInjector {
  void injectLoginFragment(AccountsBottomSheetV2 loginFragment);
}
