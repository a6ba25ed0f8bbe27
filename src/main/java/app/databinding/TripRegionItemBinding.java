/*
 * Binds the item_trip_region layout, a ConstraintLayout with a SelectableRoundedImageView for the
 * region image and two TextViews for its name and rental count. inflate builds the view tree
 * without attaching it, optionally adds it to parent, then calls bind. bind looks up the three
 * children in order and throws NullPointerException naming the first absent id.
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

import com.brarivia.brarivia.R;
import com.joooonho.SelectableRoundedImageView;

public final class TripRegionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SelectableRoundedImageView, so a plain ImageView under this id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final SelectableRoundedImageView regionImageView;

  @NonNull
  public final TextView regionNameTextView;

  @NonNull
  public final TextView regionRentalCountTextView;

  private TripRegionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView regionImageView,
      @NonNull TextView regionNameTextView, @NonNull TextView regionRentalCountTextView) {
    this.rootView = rootView;
    this.regionImageView = regionImageView;
    this.regionNameTextView = regionNameTextView;
    this.regionRentalCountTextView = regionRentalCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripRegionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root instead of parent, so bind receives the
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_trip_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripRegionItemBinding bind(@NonNull View rootView) {
    int id;
    // A break lands at the throw with id holding the lookup that failed; the return is reached
    // only when all three views exist.
    missingId: {
      id = R.id.regionImageView;
      SelectableRoundedImageView regionImageView = ViewBindings.findChildViewById(rootView, id);
      if (regionImageView == null) {
        break missingId;
      }

      id = R.id.regionNameTextView;
      TextView regionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (regionNameTextView == null) {
        break missingId;
      }

      id = R.id.regionRentalCountTextView;
      TextView regionRentalCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (regionRentalCountTextView == null) {
        break missingId;
      }

      return new TripRegionItemBinding((ConstraintLayout) rootView, regionImageView,
          regionNameTextView, regionRentalCountTextView);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
