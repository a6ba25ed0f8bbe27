/*
 * Binds one timeline row under a ConstraintLayout root: a label and a description text, plus three
 * plain views for the dot and the line segments above and below it. inflate creates the row from
 * its layout and passes the root to bind. bind finds the five children by id in order and returns
 * a binding only if all exist; otherwise it throws with the first missing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timelineContentDescription;

  @NonNull
  public final TextView timelineContentLabel;

  /**
   * The dot and both line segments are held as plain View, so their lookups accept any view class;
   * only the two TextView fields carry a type check at assignment.
   */
  @NonNull
  public final View timelineIndicatorDot;

  @NonNull
  public final View timelineLineIndicatorBottom;

  @NonNull
  public final View timelineLineIndicatorTop;

  private TimelineItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView timelineContentDescription,
      @NonNull final TextView timelineContentLabel, @NonNull final View timelineIndicatorDot,
      @NonNull final View timelineLineIndicatorBottom,
      @NonNull final View timelineLineIndicatorTop) {
    this.rootView = rootView;
    this.timelineContentDescription = timelineContentDescription;
    this.timelineContentLabel = timelineContentLabel;
    this.timelineIndicatorDot = timelineIndicatorDot;
    this.timelineLineIndicatorBottom = timelineLineIndicatorBottom;
    this.timelineLineIndicatorTop = timelineLineIndicatorTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the call returns the row itself. With attachToParent true, parent must
    // be non-null for addView.
    final View root = inflater.inflate(R.layout.item_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TimelineItemBinding.bind(root);
  }

  @NonNull
  public static TimelineItemBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Example: with timelineIndicatorDot missing, both texts are found, id is set to
    // R.id.timelineIndicatorDot, the null check breaks out, and the bottom and top line views are
    // never searched.
    missingId: {
      id = R.id.timelineContentDescription;
      final TextView timelineContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (timelineContentDescription == null) {
        break missingId;
      }

      id = R.id.timelineContentLabel;
      final TextView timelineContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (timelineContentLabel == null) {
        break missingId;
      }

      id = R.id.timelineIndicatorDot;
      final View timelineIndicatorDot = ViewBindings.findChildViewById(rootView, id);
      if (timelineIndicatorDot == null) {
        break missingId;
      }

      id = R.id.timelineLineIndicatorBottom;
      final View timelineLineIndicatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (timelineLineIndicatorBottom == null) {
        break missingId;
      }

      id = R.id.timelineLineIndicatorTop;
      final View timelineLineIndicatorTop = ViewBindings.findChildViewById(rootView, id);
      if (timelineLineIndicatorTop == null) {
        break missingId;
      }

      // The root cast runs last, after all five children are found, so a wrong root class shows up
      // as a ClassCastException only for an otherwise complete layout.
      return new TimelineItemBinding((ConstraintLayout) rootView, timelineContentDescription,
          timelineContentLabel, timelineIndicatorDot, timelineLineIndicatorBottom,
          timelineLineIndicatorTop);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
