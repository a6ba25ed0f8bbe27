/*
 * View binding for an empty-state layout. bind looks up the image and the subtitle under the given
 * root by id, then wraps them together with the root, which it casts to ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class EmptyLayoutBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptySubtitle;

  private EmptyLayoutBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImage,
      @NonNull TextView emptySubtitle) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptySubtitle = emptySubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labelled block while id still holds the id that was not found.
    // For example, if the image is found but the subtitle is not, the exception message carries
    // the subtitle's resource name.
    missingId: {
      id = R.id.emptyLayoutImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyLayoutSubtitle;
      TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      return new EmptyLayoutBinding2((ConstraintLayout) rootView, emptyImage, emptySubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
