/*
 * Gives typed access to the sign-in screen's views: a logo, title and description, a container of
 * sign-in buttons, a progress bar, a toolbar and an included privacy and terms block. inflate
 * creates the layout and then runs bind. bind looks up each required child by id in a fixed order
 * and throws a NullPointerException naming the first one missing. The included block is wrapped in
 * its own binding during that pass, so the result exposes it as a nested binding rather than a
 * bare view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.widget.ContentLoadingProgressBar;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton continueWithEmail;

  @NonNull
  public final ImageView brariviaLogo;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final TextView loginDescription;

  @NonNull
  public final LinearLayout loginOptionsContainer;

  /**
   * Nested binding for the included block, whose views are reached through this field's own
   * members.
   */
  @NonNull
  public final PrivacyTosBinding ppAndTosLayout;

  @NonNull
  public final MaterialButton signInWithApple;

  @NonNull
  public final MaterialButton signInWithFacebook;

  @NonNull
  public final MaterialButton signInWithGoogle;

  @NonNull
  public final TextView titleSignInBrarivia;

  @NonNull
  public final Toolbar toolbar;

  private LoginFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton continueWithEmail, @NonNull ImageView brariviaLogo,
      @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull TextView loginDescription,
      @NonNull LinearLayout loginOptionsContainer, @NonNull PrivacyTosBinding ppAndTosLayout,
      @NonNull MaterialButton signInWithApple, @NonNull MaterialButton signInWithFacebook,
      @NonNull MaterialButton signInWithGoogle, @NonNull TextView titleSignInBrarivia,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.continueWithEmail = continueWithEmail;
    this.brariviaLogo = brariviaLogo;
    this.loadingProgressBar = loadingProgressBar;
    this.loginDescription = loginDescription;
    this.loginOptionsContainer = loginOptionsContainer;
    this.ppAndTosLayout = ppAndTosLayout;
    this.signInWithApple = signInWithApple;
    this.signInWithFacebook = signInWithFacebook;
    this.signInWithGoogle = signInWithGoogle;
    this.titleSignInBrarivia = titleSignInBrarivia;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent used only for layout params and attachToRoot false, then adds the view
    // by hand when asked. Either way, bind receives the layout's own root.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to the one that failed. The code after the block
    // converts that id into a resource name for the exception message.
    missingId: {
      id = R.id.continueWithEmail;
      MaterialButton continueWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (continueWithEmail == null) {
        break missingId;
      }

      id = R.id.brariviaLogo;
      ImageView brariviaLogo = ViewBindings.findChildViewById(rootView, id);
      if (brariviaLogo == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loginDescription;
      TextView loginDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginDescription == null) {
        break missingId;
      }

      id = R.id.loginOptionsContainer;
      LinearLayout loginOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginOptionsContainer == null) {
        break missingId;
      }

      id = R.id.pp_and_tos_layout;
      // Looked up as a plain View first, so a missing include fails like any other view before
      // PrivacyTosBinding.bind is handed a real subtree.
      View ppAndTosLayout = ViewBindings.findChildViewById(rootView, id);
      if (ppAndTosLayout == null) {
        break missingId;
      }
      // PrivacyTosBinding.bind applies its own required-view checks to the included subtree and can
      // throw before the remaining lookups run.
      PrivacyTosBinding ppAndTosLayoutBinding = PrivacyTosBinding.bind(ppAndTosLayout);

      id = R.id.signInWithApple;
      MaterialButton signInWithApple = ViewBindings.findChildViewById(rootView, id);
      if (signInWithApple == null) {
        break missingId;
      }

      id = R.id.signInWithFacebook;
      MaterialButton signInWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (signInWithFacebook == null) {
        break missingId;
      }

      id = R.id.signInWithGoogle;
      MaterialButton signInWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signInWithGoogle == null) {
        break missingId;
      }

      id = R.id.titleSignInBrarivia;
      TextView titleSignInBrarivia = ViewBindings.findChildViewById(rootView, id);
      if (titleSignInBrarivia == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. inflate meets this because it passes the layout's own
      // root, and other callers of bind must pass that same root.
      return new LoginFragmentBinding((ConstraintLayout) rootView, continueWithEmail, brariviaLogo,
          loadingProgressBar, loginDescription, loginOptionsContainer, ppAndTosLayoutBinding,
          signInWithApple, signInWithFacebook, signInWithGoogle, titleSignInBrarivia, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
