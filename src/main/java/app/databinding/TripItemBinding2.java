/*
 * Binds a trip list item. bind looks up six required views under a ConstraintLayout root, and
 * inflate creates that root from its layout and optionally attaches it before binding. Lookups run
 * in a fixed order, and the first missing id ends the labeled block with a NullPointerException
 * naming it. Field names do not always follow the ids: for example, cardFrame comes from cardView
 * and separatorTextView from interpunkt.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class TripItemBinding2 implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final FrameLayout cardFrame;

  @NonNull public final TextView separatorTextView;

  @NonNull public final ImageView tripImage;

  @NonNull public final TextView offerCountTextView;

  @NonNull public final TextView tripType;

  @NonNull public final TextView tripTitle;

  private TripItemBinding2(@NonNull ConstraintLayout rootView, @NonNull FrameLayout cardFrame,
      @NonNull TextView separatorTextView, @NonNull ImageView tripImage,
      @NonNull TextView offerCountTextView, @NonNull TextView tripType,
      @NonNull TextView tripTitle) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.separatorTextView = separatorTextView;
    this.tripImage = tripImage;
    this.offerCountTextView = offerCountTextView;
    this.tripType = tripType;
    this.tripTitle = tripTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added only by the branch below; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripItemBinding2 bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it names the view that was not
    // found.
    missingId: {
      id = R.id.cardView;
      // The result is assigned to a FrameLayout, so a view with this id but of another type fails
      // with ClassCastException instead of the missing-view error.
      FrameLayout cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.interpunkt;
      TextView separatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (separatorTextView == null) {
        break missingId;
      }

      id = R.id.tripImageView;
      ImageView tripImage = ViewBindings.findChildViewById(rootView, id);
      if (tripImage == null) {
        break missingId;
      }

      id = R.id.tripItemOfferCountTextView;
      TextView offerCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerCountTextView == null) {
        break missingId;
      }

      id = R.id.tripItemType;
      TextView tripType = ViewBindings.findChildViewById(rootView, id);
      if (tripType == null) {
        break missingId;
      }

      id = R.id.tripTitle;
      TextView tripTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the root cast to ConstraintLayout can
      // still throw ClassCastException.
      return new TripItemBinding2((ConstraintLayout) rootView, cardFrame, separatorTextView,
          tripImage, offerCountTextView, tripType, tripTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
