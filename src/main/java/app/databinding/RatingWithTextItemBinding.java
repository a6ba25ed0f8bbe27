/*
 * Binds a rating row with a rating bar, a linear layout and two text views under a
 * ConstraintLayout root. inflate builds the row from its layout, optionally adds it to the parent,
 * and passes it to bind. bind resolves each child by id and throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class RatingWithTextItemBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatRatingBar ratingBar;

  @NonNull public final LinearLayout linearLayout;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull public final ConstraintLayout ratingContainer;

  @NonNull public final TextView descriptionTextView;

  @NonNull public final TextView valueTextView;

  private RatingWithTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRatingBar ratingBar, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout ratingContainer, @NonNull TextView descriptionTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.linearLayout = linearLayout;
    this.ratingContainer = ratingContainer;
    this.descriptionTextView = descriptionTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingWithTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view, so parent only contributes
    // layout params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_rating_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingWithTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appRatingBarValue;
      // The field name ratingBar differs from its id appRatingBarValue.
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it never triggers the missing-view path; a root
      // that is not a ConstraintLayout throws ClassCastException here, before the text views are
      // checked.
      ConstraintLayout ratingContainer = (ConstraintLayout) rootView;

      id = R.id.textViewDescription;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new RatingWithTextItemBinding((ConstraintLayout) rootView, ratingBar, linearLayout,
          ratingContainer, descriptionTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
