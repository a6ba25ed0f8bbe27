/*
 * Binds the empty-state layout. bind finds an image and a subtitle text view under a
 * ConstraintLayout root and stores them with the root, or throws a NullPointerException naming the
 * first id it could not find. No inflate method is offered, so callers must already hold the
 * inflated view.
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

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyLayoutImage;

  @NonNull
  public final TextView emptyLayoutSubtitle;

  private EmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyLayoutImage, @NonNull TextView emptyLayoutSubtitle) {
    this.rootView = rootView;
    this.emptyLayoutImage = emptyLayoutImage;
    this.emptyLayoutSubtitle = emptyLayoutSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so a break out of missingId leaves it pointing at the absent
    // view. If both views are absent, only emptyLayoutImage is reported because it is checked
    // first.
    int id;
    missingId: {
      id = R.id.emptyLayoutImage;
      ImageView emptyLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutImage == null) {
        break missingId;
      }

      id = R.id.emptyLayoutSubtitle;
      TextView emptyLayoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutSubtitle == null) {
        break missingId;
      }

      return new EmptyLayoutBinding((ConstraintLayout) rootView, emptyLayoutImage,
          emptyLayoutSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
