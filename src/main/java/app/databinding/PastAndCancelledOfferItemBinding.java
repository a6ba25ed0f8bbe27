/*
 * Holds direct references to the views of a past-or-cancelled booking offer card whose root is a
 * MaterialCardView. inflate creates the card from its layout and hands it to bind. bind looks up
 * ten required children in a fixed order and stops at the first missing one with a
 * NullPointerException naming that id. Several fields have names that differ from their ids, such
 * as divider for dividerBottom and reviewHighlightCard for reviewHighlightView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.brarivia.brarivia.R;

public final class PastAndCancelledOfferItemBinding implements ViewBinding {

  @NonNull private final MaterialCardView rootView;

  @NonNull public final TextView bookingDetailsLocation;

  @NonNull public final TextView bookingDetails;

  @NonNull public final CardView cardView;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final MaterialDivider divider;

  @NonNull public final MaterialTextView leaveReviewButton;

  @NonNull public final ImageView offerImage;

  @NonNull public final TextView offerTitle;

  /**
   * A ConstraintLayout Group, so its visibility applies to the views it references rather than to
   * a view of its own.
   */
  @NonNull public final Group reviewGroup;

  @NonNull public final CardView reviewHighlightCard;

  private PastAndCancelledOfferItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bookingDetailsLocation, @NonNull TextView bookingDetails,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialDivider divider, @NonNull MaterialTextView leaveReviewButton,
      @NonNull ImageView offerImage, @NonNull TextView offerTitle, @NonNull Group reviewGroup,
      @NonNull CardView reviewHighlightCard) {
    this.rootView = rootView;
    this.bookingDetailsLocation = bookingDetailsLocation;
    this.bookingDetails = bookingDetails;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.leaveReviewButton = leaveReviewButton;
    this.offerImage = offerImage;
    this.offerTitle = offerTitle;
    this.reviewGroup = reviewGroup;
    this.reviewHighlightCard = reviewHighlightCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PastAndCancelledOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view; the view is added below only on request.
    View root = inflater.inflate(R.layout.item_booking_offer_past_and_cancelled_v2, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastAndCancelledOfferItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all ten checks; id is reassigned before each lookup, so
    // after a break it names the view that failed.
    missingId: {
      id = R.id.bookingDetailsLocationTextView;
      TextView bookingDetailsLocation = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsLocation == null) {
        break missingId;
      }

      id = R.id.bookingDetailsTextView;
      TextView bookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetails == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The field is named divider although its id is dividerBottom, so search by the id when
      // matching it to the layout.
      id = R.id.dividerBottom;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.leaveReviewButton;
      MaterialTextView leaveReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveReviewButton == null) {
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

      id = R.id.reviewGroup;
      Group reviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (reviewGroup == null) {
        break missingId;
      }

      id = R.id.reviewHighlightView;
      CardView reviewHighlightCard = ViewBindings.findChildViewById(rootView, id);
      if (reviewHighlightCard == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a
      // MaterialCardView throws ClassCastException rather than the missing-view error.
      return new PastAndCancelledOfferItemBinding((MaterialCardView) rootView,
          bookingDetailsLocation, bookingDetails, cardView, contentLayout, divider,
          leaveReviewButton, offerImage, offerTitle, reviewGroup, reviewHighlightCard);
    }
    // Only reached through a break; getResourceName expands id into its package, type and entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
