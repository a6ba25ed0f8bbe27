/*
 * Hilt injection hook that fills the fields of a FilterBottomSheet.
 */
package com.brarivia.brarivia.ui.search;

public interface SearchFragmentComponent {
  void inject2(FilterBottomSheet bottomSheet);
}
