/*
 * Holds typed references to the five child views of the item_alternative_region layout and its
 * ConstraintLayout root, so each is found only once. inflate builds the layout and hands its root
 * to bind. bind looks up each child by id in a fixed order and either returns a binding with every
 * field set or throws a NullPointerException naming the first id it could not find. All fields are
 * final and are set only through the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;
import com.joooonho.SelectableRoundedImageView;

public final class AlternativeRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton regionButton;

  @NonNull
  public final TextView numberOfRentalsView;

  @NonNull
  public final TextView regionDistanceView;

  @NonNull
  public final SelectableRoundedImageView regionImageView;

  @NonNull
  public final TextView regionNameView;

  private AlternativeRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton regionButton, @NonNull TextView numberOfRentalsView,
      @NonNull TextView regionDistanceView, @NonNull SelectableRoundedImageView regionImageView,
      @NonNull TextView regionNameView) {
    this.rootView = rootView;
    this.regionButton = regionButton;
    this.numberOfRentalsView = numberOfRentalsView;
    this.regionDistanceView = regionDistanceView;
    this.regionImageView = regionImageView;
    this.regionNameView = regionNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternativeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while still returning
    // the inflated root itself rather than parent, which is what bind needs; the view is added by
    // hand below. parent must be non-null when attachToParent is true, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_alternative_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternativeRegionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup searches only the descendants of rootView, and the first null jumps past the
    // return to the error. If both regionDistanceTextView and regionNameTextView are absent, the
    // message names regionDistanceTextView because it is checked earlier.
    missingId: {
      id = R.id.buttonOpenAlternativeRegion;
      MaterialButton regionButton = ViewBindings.findChildViewById(rootView, id);
      if (regionButton == null) {
        break missingId;
      }

      id = R.id.numberOfRentalsTextView;
      TextView numberOfRentalsView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfRentalsView == null) {
        break missingId;
      }

      id = R.id.regionDistanceTextView;
      TextView regionDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (regionDistanceView == null) {
        break missingId;
      }

      id = R.id.regionImageView;
      SelectableRoundedImageView regionImageView = ViewBindings.findChildViewById(rootView, id);
      if (regionImageView == null) {
        break missingId;
      }

      id = R.id.regionNameTextView;
      TextView regionNameView = ViewBindings.findChildViewById(rootView, id);
      if (regionNameView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AlternativeRegionBinding((ConstraintLayout) rootView, regionButton,
          numberOfRentalsView, regionDistanceView, regionImageView, regionNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
