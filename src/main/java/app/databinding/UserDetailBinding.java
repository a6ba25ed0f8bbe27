/*
 * Holds the views of a user header: a divider, an edit-profile label, the user name, and an
 * included picture layout wrapped in its own nested binding. bind resolves them by ID in that
 * order and throws a NullPointerException naming the first missing one. inflate creates the layout
 * unattached, optionally adds it to the parent, and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class UserDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View; no cast more specific than View is made for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView editProfileText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final UserPictureBinding userPictureLayout;

  private UserDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView editProfileText, @NonNull TextView userNameText,
      @NonNull UserPictureBinding userPictureLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.editProfileText = editProfileText;
    this.userNameText = userNameText;
    this.userPictureLayout = userPictureLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named divider but the layout ID is divider4, so renaming either side requires
      // changing this line.
      id = R.id.divider4;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editProfileTextView;
      TextView editProfileText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileText == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.userPictureLayout;
      View userPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPictureLayout == null) {
        break missingId;
      }
      // Only the included layout's root is checked here; UserPictureBinding.bind resolves the
      // views inside it.
      UserPictureBinding userPictureLayoutBinding = UserPictureBinding.bind(userPictureLayout);

      return new UserDetailBinding((ConstraintLayout) rootView, divider, editProfileText,
          userNameText, userPictureLayoutBinding);
    }
    // Maps the failing ID to its full resource name for the message, for example a name ending in
    // id/userNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
