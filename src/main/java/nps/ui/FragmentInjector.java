/*
 * Component contract that BaseSheetFragment casts to when injecting an NpsBottomSheet.
 */
package nps.ui;

public interface FragmentInjector {
  void injectFragment(NpsBottomSheet npsBottomSheet);
}
