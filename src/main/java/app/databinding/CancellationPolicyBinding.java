/*
 * Binds the cancellation policy layout, whose root must be a ConstraintLayout, to a recycler view
 * and two text views found beneath it. bind does the lookups in order and stops at the first
 * missing view, throwing a NullPointerException that names it. Only when all three are found does
 * it cast the root and build the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class CancellationPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cancellationPolicyDescriptionRecyclerView;

  @NonNull
  public final TextView cancellationPolicyDescriptionTextView;

  @NonNull
  public final TextView cancellationPolicySubtitleTextView;

  /**
   * The parameter cancellationPolicyRecyclerView is stored in the field
   * cancellationPolicyDescriptionRecyclerView. bind passes the view found under
   * R.id.cancellationPolicyDescriptionRecyclerView, so the two names refer to the same view.
   */
  private CancellationPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cancellationPolicyRecyclerView,
      @NonNull TextView cancellationPolicyDescriptionTextView,
      @NonNull TextView cancellationPolicySubtitleTextView) {
    this.rootView = rootView;
    this.cancellationPolicyDescriptionRecyclerView = cancellationPolicyRecyclerView;
    this.cancellationPolicyDescriptionTextView = cancellationPolicyDescriptionTextView;
    this.cancellationPolicySubtitleTextView = cancellationPolicySubtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancellationPolicyDescriptionRecyclerView;
      RecyclerView cancellationPolicyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyRecyclerView == null) {
        break missingId;
      }

      id = R.id.cancellationPolicyDescriptionTextView;
      TextView cancellationPolicyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.cancellationPolicySubtitleTextView;
      TextView cancellationPolicySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicySubtitleTextView == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once every child has been found.
      return new CancellationPolicyBinding((ConstraintLayout) rootView,
          cancellationPolicyRecyclerView, cancellationPolicyDescriptionTextView,
          cancellationPolicySubtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
