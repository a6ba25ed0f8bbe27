/*
 * Gives typed access to the six child views of a booking offer list item under a ConstraintLayout
 * root: a card, an image and four text views. inflate creates the item layout and delegates to
 * bind. bind searches the tree for each ID in a fixed order and either returns a fully populated
 * binding or throws, so no field is left null.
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
import com.brarivia.brarivia.R;

public final class ItemBookingOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView daysRemainingText;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView offerTitle;

  /**
   * Parameter order differs from field declaration order; a caller must follow this signature, as
   * bind does, not the field list.
   */
  private ItemBookingOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView daysRemainingText, @NonNull TextView locationText,
      @NonNull TextView detailsText, @NonNull MaterialCardView cardView,
      @NonNull ImageView offerImage, @NonNull TextView offerTitle) {
    this.rootView = rootView;
    this.daysRemainingText = daysRemainingText;
    this.locationText = locationText;
    this.detailsText = detailsText;
    this.cardView = cardView;
    this.offerImage = offerImage;
    this.offerTitle = offerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root for bind; the optional add to
    // parent follows.
    View root = inflater.inflate(R.layout.item_booking_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingOfferBinding bind(@NonNull View rootView) {
    // Holds the ID last searched. If the days-remaining and location views are present but
    // bookingDetailsTextView is absent, the break leaves id on that ID and the error names it.
    int id;
    missingId: {
      id = R.id.bookingDaysRemainingTextView;
      TextView daysRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (daysRemainingText == null) {
        break missingId;
      }

      id = R.id.bookingDetailsLocationTextView;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.bookingDetailsTextView;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.offerImageView;
      ImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.offerTitleTextView;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      return new ItemBookingOfferBinding((ConstraintLayout) rootView, daysRemainingText,
          locationText, detailsText, cardView, offerImage, offerTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
