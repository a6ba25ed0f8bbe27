/*
 * Binds the empty-trip placeholder layout: an image, a description, a search button, and the root
 * itself exposed as contentLayout. Callers supply an already inflated root to bind. bind finds the
 * three children by ID and throws a NullPointerException naming the first one not found. The root
 * must be a ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class EmptyTripContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyTripImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  private EmptyTripContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyTripImageView, @NonNull TextView descriptionTextView,
      @NonNull MaterialButton searchButton, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.emptyTripImageView = emptyTripImageView;
    this.descriptionTextView = descriptionTextView;
    this.searchButton = searchButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTripContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The view under R.id.emptyTripContentCardView must be an ImageView, since the lookup result
      // is assigned to that type and a mismatch throws ClassCastException.
      id = R.id.emptyTripContentCardView;
      ImageView emptyTripImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTripImageView == null) {
        break missingId;
      }

      id = R.id.emptyTripContentDescriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.emptyTripContentSearchButton;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // This runs only after all lookups succeed. It is the same object as rootView, so
      // contentLayout and getRoot() return one view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new EmptyTripContentBinding((ConstraintLayout) rootView, emptyTripImageView,
          descriptionTextView, searchButton, contentLayout);
    }
    // id holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
