/*
 * Declares the single call that injects members into a HomeFragment.
 */
package app.domain;

public interface FragmentInjector {
  void inject3(HomeFragment fragment);
}
