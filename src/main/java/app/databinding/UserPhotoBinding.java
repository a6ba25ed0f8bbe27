/*
 * View binding for a user photo. bind finds a photo image and an initials text under a FrameLayout
 * root by id and wraps them. If either is missing, bind throws a NullPointerException naming its
 * resource id, checking the photo first.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class UserPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView initialsText;

  private UserPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView photoImage,
      @NonNull TextView initialsText) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.initialsText = initialsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.userPhotoImageView;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.userPhotoTextView;
      TextView initialsText = ViewBindings.findChildViewById(rootView, id);
      if (initialsText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new UserPhotoBinding((FrameLayout) rootView, photoImage, initialsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
