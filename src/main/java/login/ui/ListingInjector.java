/*
 * Component entry point HomeFragmentBase's sibling ListingFragmentBase uses to inject
 * ResetPasswordFragment.
 */
package login.ui;

public interface ListingInjector {
    void inject4(ResetPasswordFragment fragment);
}
