/*
 * Hilt injection hook that fills the fields of a SearchFragment.
 */
package com.brarivia.brarivia.ui.search;

public interface SearchFragmentInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
