/*
 * Binds the feedback layout's root and four named children into final fields for direct access.
 * Only bind is offered here, so the caller supplies an already inflated root. bind resolves each
 * child id in order and throws with the resource name of the first one absent; otherwise it
 * returns a binding whose fields are all non-null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarivia.brarivia.R;

public final class NpsFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextInputEditText commentInput;

  /**
   * Same object as the root view, not a separate child; see bind.
   */
  @NonNull
  public final ConstraintLayout commentContainer;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextView titleView;

  private NpsFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull TextInputEditText commentInput,
      @NonNull ConstraintLayout commentContainer, @NonNull TextInputLayout commentLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.commentInput = commentInput;
    this.commentContainer = commentContainer;
    this.commentLayout = commentLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order, so the error names the earliest missing id: with editTextComment
    // and titleNPSFeedback both absent, it reports editTextComment.
    missingId: {
      id = R.id.buttonNpsFinish;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.editTextComment;
      TextInputEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      // Taken straight from the root rather than looked up, because findChildViewById searches
      // only below the root and would not find the root itself.
      ConstraintLayout commentContainer = (ConstraintLayout) rootView;

      id = R.id.textInputLayoutComment;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.titleNPSFeedback;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Both the first argument and commentContainer refer to rootView.
      return new NpsFeedbackBinding((ConstraintLayout) rootView, confirmButton, commentInput,
          commentContainer, commentLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
