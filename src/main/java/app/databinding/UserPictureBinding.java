/*
 * Wraps a user_photo root and its two children for direct access. bind looks up the photo, then
 * the initials text, and stops at the first one missing. The id variable always holds the last id
 * tried, so the exception names exactly that view. Both views must be present, and the root must
 * be a FrameLayout or the cast in bind throws.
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

/**
 * View binding for an included user picture (layout user_photo): the photo and, over it, the text
 * view for the initials, in a FrameLayout root. Fields are named after the view ids.
 */
public final class UserPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView userPhotoImageView;

  @NonNull
  public final TextView userPhotoTextView;

  private UserPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView userPhotoImageView,
      @NonNull TextView userPhotoTextView) {
    this.rootView = rootView;
    this.userPhotoImageView = userPhotoImageView;
    this.userPhotoTextView = userPhotoTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPictureBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: a missing view breaks out to the error path below, so reaching the return
    // means both views were found.
    missingId: {
      id = R.id.userPhotoImageView;
      ImageView userPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoImageView == null) {
        break missingId;
      }

      id = R.id.userPhotoTextView;
      TextView userPhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoTextView == null) {
        break missingId;
      }

      return new UserPictureBinding((FrameLayout) rootView, userPhotoImageView, userPhotoTextView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
