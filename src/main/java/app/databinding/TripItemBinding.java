/*
 * Binds the checkable trip-item layout to typed fields: a ConstraintLayout root holding a
 * MaterialCardView, a MaterialCheckBox, an ImageView and two TextViews. inflate builds the tree
 * unattached, adds it to the parent only when asked, and calls bind. bind looks up the five
 * children in a fixed order and throws, naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.brarivia.brarivia.R;

public final class TripItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Found under R.id.checkboxTripItem.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * imageView, subtitleText and titleText are found under R.id.tripImageView, R.id.tripSubtitle
   * and R.id.tripTitle.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private TripItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull MaterialCheckBox checkBox, @NonNull ImageView imageView,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own root. Attaching happens afterwards with
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_checkable_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID not found. The lookups run card,
    // checkbox, image, subtitle, title, and the first failure is the one reported.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkboxTripItem;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tripImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tripSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tripTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new TripItemBinding((ConstraintLayout) rootView, cardView, checkBox, imageView,
          subtitleText, titleText);
    }
    // The numeric ID is turned into its resource name, so a missing checkbox is reported by the
    // checkboxTripItem name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
