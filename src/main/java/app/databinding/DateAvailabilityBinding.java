/*
 * Resolves the views of a date-availability panel under a ConstraintLayout: three text views, a
 * LinearLayout container and a ProgressBar. bind looks up the five IDs in order. It either returns
 * an instance holding all of them or throws an exception naming the first ID it did not find.
 * Nothing here sets text or visibility; that is left to whoever holds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class DateAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateAvailableTextView;

  @NonNull
  public final TextView dateNotAvailableTextView;

  /**
   * Typed as LinearLayout, so the view with this ID must be a LinearLayout or a subclass of it, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout datesContainer;

  @NonNull
  public final TextView noDatesSelectedTextView;

  @NonNull
  public final ProgressBar progressBar;

  private DateAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateAvailableTextView, @NonNull TextView dateNotAvailableTextView,
      @NonNull LinearLayout datesContainer, @NonNull TextView noDatesSelectedTextView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dateAvailableTextView = dateAvailableTextView;
    this.dateNotAvailableTextView = dateNotAvailableTextView;
    this.datesContainer = datesContainer;
    this.noDatesSelectedTextView = noDatesSelectedTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the labelled block is left with id still holding the failed ID, which the
    // code after the block reports.
    missingId: {
      id = R.id.dateAvailableTextView;
      TextView dateAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateAvailableTextView == null) {
        break missingId;
      }

      id = R.id.dateNotAvailableTextView;
      TextView dateNotAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateNotAvailableTextView == null) {
        break missingId;
      }

      id = R.id.datesContainer;
      LinearLayout datesContainer = ViewBindings.findChildViewById(rootView, id);
      if (datesContainer == null) {
        break missingId;
      }

      id = R.id.noDatesSelectedTextView;
      TextView noDatesSelectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDatesSelectedTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The last lookup; only once it succeeds is the root cast to ConstraintLayout and the
      // instance built.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DateAvailabilityBinding((ConstraintLayout) rootView, dateAvailableTextView,
          dateNotAvailableTextView, datesContainer, noDatesSelectedTextView, progressBar);
    }
    // getResourceName expands the numeric id into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
