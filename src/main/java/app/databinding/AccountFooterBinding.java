/*
 * Binds the footer layout's views once, by ID lookup under a ConstraintLayout root, and keeps them
 * in final fields so callers never search again. The static bind looks up the required IDs in a
 * fixed order and wraps the two included sub-layouts in their own binding objects. It then either
 * builds the instance or throws an exception naming the first ID it could not find. The root view
 * serves as both getRoot and contentLayout, so those two references point at the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class AccountFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final LinearLayout linearLayoutWithButtons;

  @NonNull
  public final PrivacyTosBinding policyAndTosBinding;

  @NonNull
  public final AccountLoginBinding userInfoBinding;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked every view; no field can be null.
   */
  private AccountFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull LinearLayout logoLayout, @NonNull LinearLayout linearLayoutWithButtons,
      @NonNull PrivacyTosBinding policyAndTosBinding, @NonNull AccountLoginBinding userInfoBinding) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.logoLayout = logoLayout;
    this.linearLayoutWithButtons = linearLayoutWithButtons;
    this.policyAndTosBinding = policyAndTosBinding;
    this.userInfoBinding = userInfoBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFooterBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so when a lookup fails and the labelled
    // block is left, the exception below names exactly that ID.
    int id;
    missingId: {
      // The root view itself is the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.divider;
      // The lookup returns null when no view has this ID; the break then skips every later lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The field logoLayout is found by ID brariviaLogo, and that view must be a LinearLayout.
      id = R.id.brariviaLogo;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutWithButtons;
      LinearLayout linearLayoutWithButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWithButtons == null) {
        break missingId;
      }

      id = R.id.policyAndTosLayout;
      View policyAndTosLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyAndTosLayout == null) {
        break missingId;
      }
      // The included subtree's own root is handed over, not rootView, so the nested binding
      // resolves its views within that include only.
      PrivacyTosBinding binding_policyAndTosLayout = PrivacyTosBinding.bind(policyAndTosLayout);

      id = R.id.userInfoLayout;
      View userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }
      AccountLoginBinding binding_userInfoLayout = AccountLoginBinding.bind(userInfoLayout);

      // rootView is cast again here, but it is the same object as contentLayout, so a root that is
      // not a ConstraintLayout has already failed at the earlier cast.
      return new AccountFooterBinding((ConstraintLayout) rootView, contentLayout, divider,
          logoLayout, linearLayoutWithButtons, binding_policyAndTosLayout, binding_userInfoLayout);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // package:id/name form. For example, a missing logo gives a message ending in id/brariviaLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
