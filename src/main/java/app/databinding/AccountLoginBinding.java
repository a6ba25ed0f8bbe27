/*
 * Wraps an already inflated account panel view, looks up its nine required child views by resource
 * ID and hands them out as final fields. bind is the only way in. It checks each ID in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name.
 * Otherwise it casts the root to ConstraintLayout and calls the private constructor. The
 * userPictureLayout subtree is wrapped in its own UserPhotoBinding, so callers reach those views
 * through userPicture, and nothing changes after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class AccountLoginBinding implements ViewBinding {
  /**
   * Stored privately and returned by getRoot, whose ConstraintLayout return type narrows the
   * ViewBinding contract so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountDescription;

  @NonNull
  public final TextView loginEmail;

  @NonNull
  public final TextView loginUserName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final Group signInGroup;

  @NonNull
  public final MaterialButton signOutButton;

  @NonNull
  public final Group signOutGroup;

  /**
   * Holds the nested binding made by UserPhotoBinding.bind from the userPictureLayout view, not
   * the raw view itself.
   */
  @NonNull
  public final UserPhotoBinding userPicture;

  private AccountLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountDescription, @NonNull TextView loginEmail,
      @NonNull TextView loginUserName, @NonNull ProgressBar progressBar,
      @NonNull SignInButton signInButton, @NonNull Group signInGroup,
      @NonNull MaterialButton signOutButton, @NonNull Group signOutGroup,
      @NonNull UserPhotoBinding userPicture) {
    this.rootView = rootView;
    this.accountDescription = accountDescription;
    this.loginEmail = loginEmail;
    this.loginUserName = loginUserName;
    this.progressBar = progressBar;
    this.signInButton = signInButton;
    this.signInGroup = signInGroup;
    this.signOutButton = signOutButton;
    this.signOutGroup = signOutGroup;
    this.userPicture = userPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a root that is a ConstraintLayout and contains every required ID. A missing ID ends in a
   * NullPointerException, and a root of another type ends in a ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static AccountLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that failed,
    // so the code after the block knows which view to report.
    missingId: {
      id = R.id.brariviaAccountDescriptionTextView;
      TextView accountDescription = ViewBindings.findChildViewById(rootView, id);
      if (accountDescription == null) {
        break missingId;
      }

      id = R.id.loginEmailTextView;
      TextView loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.loginUserNameTextView;
      TextView loginUserName = ViewBindings.findChildViewById(rootView, id);
      if (loginUserName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signInButton;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signInGroup;
      Group signInGroup = ViewBindings.findChildViewById(rootView, id);
      if (signInGroup == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      MaterialButton signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.signOutGroup;
      Group signOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (signOutGroup == null) {
        break missingId;
      }

      id = R.id.userPictureLayout;
      View userPicture = ViewBindings.findChildViewById(rootView, id);
      if (userPicture == null) {
        break missingId;
      }
      // Runs only after the container view was found, so the nested bind never receives null.
      UserPhotoBinding binding_userPicture = UserPhotoBinding.bind(userPicture);

      return new AccountLoginBinding((ConstraintLayout) rootView, accountDescription, loginEmail,
          loginUserName, progressBar, signInButton, signInGroup, signOutButton, signOutGroup,
          binding_userPicture);
    }
    // getResourceName turns the numeric ID into a package:type/entry name; for example, a missing
    // sign-out button is reported with a name ending in id/signOutButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
