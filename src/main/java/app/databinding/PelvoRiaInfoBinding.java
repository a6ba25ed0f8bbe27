/*
 * Wraps an already inflated info section and exposes its three TextViews for description, name and
 * region as final fields. bind finds each by ID, casts the root to ConstraintLayout and builds the
 * instance, or throws a NullPointerException naming the first ID not found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PelvoRiaInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pelvoRiaDescription;

  @NonNull
  public final TextView pelvoRiaName;

  @NonNull
  public final TextView pelvoRiaRegion;

  private PelvoRiaInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pelvoRiaDescription, @NonNull TextView pelvoRiaName,
      @NonNull TextView pelvoRiaRegion) {
    this.rootView = rootView;
    this.pelvoRiaDescription = pelvoRiaDescription;
    this.pelvoRiaName = pelvoRiaName;
    this.pelvoRiaRegion = pelvoRiaRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelvoRiaInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names drop the TextView suffix of their IDs: pelvoRiaDescription comes from
      // R.id.pelvoRiaDescriptionTextView, so search by ID when matching fields to the layout.
      id = R.id.pelvoRiaDescriptionTextView;
      TextView pelvoRiaDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pelvoRiaDescription == null) {
        break missingId;
      }

      id = R.id.pelvoRiaNameTextView;
      TextView pelvoRiaName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pelvoRiaName == null) {
        break missingId;
      }

      id = R.id.pelvoRiaRegionTextView;
      TextView pelvoRiaRegion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pelvoRiaRegion == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new PelvoRiaInfoBinding((ConstraintLayout) rootView, pelvoRiaDescription,
          pelvoRiaName, pelvoRiaRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
