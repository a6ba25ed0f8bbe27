/*
 * Inflates or wraps the item_offer_alternate layout and exposes its twelve child views as final
 * fields, among them the apartment image, name and price, the dates, the like button, two badges,
 * the rating bar and the rating count. inflate always inflates detached, attaches to parent only
 * on request, and then calls bind. bind resolves the IDs in a fixed order and returns a new
 * instance when all are present; otherwise it throws naming the first missing ID. The root itself
 * must be a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarivia.brarivia.R;

public final class OfferAlternateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView apartmentImage;

  @NonNull
  public final TextView apartmentName;

  @NonNull
  public final TextView apartmentPrice;

  @NonNull
  public final ImageView mapHighlight;

  @NonNull
  public final TextView offerDates;

  @NonNull
  public final FloatingActionButton offerLikeButton;

  @NonNull
  public final TextView offerNewBadgeTextView;

  @NonNull
  public final TextView offerRatingTextView;

  @NonNull
  public final TextView offerSOUBadgeTextView;

  @NonNull
  public final TextView offerType;

  /**
   * Typed as AppCompatRatingBar, so a view of another class at this ID fails the generic
   * assignment with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppCompatRatingBar ratingProgressBar;

  @NonNull
  public final TextView ratingsCountTextView;

  /**
   * Parameter order matches what bind passes. Swapping two of the many TextView arguments would
   * still compile but put the wrong views in the fields.
   */
  private OfferAlternateItemBinding(@NonNull ConstraintLayout rootView,
       @NonNull ImageView apartmentImage, @NonNull TextView apartmentName,
      @NonNull TextView apartmentPrice, @NonNull ImageView mapHighlight,
      @NonNull TextView offerDates, @NonNull FloatingActionButton offerLikeButton,
      @NonNull TextView offerNewBadgeTextView, @NonNull TextView offerRatingTextView,
      @NonNull TextView offerSOUBadgeTextView, @NonNull TextView offerType,
      @NonNull AppCompatRatingBar ratingProgressBar, @NonNull TextView ratingsCountTextView) {
    this.rootView = rootView;
    this.apartmentImage = apartmentImage;
    this.apartmentName = apartmentName;
    this.apartmentPrice = apartmentPrice;
    this.mapHighlight = mapHighlight;
    this.offerDates = offerDates;
    this.offerLikeButton = offerLikeButton;
    this.offerNewBadgeTextView = offerNewBadgeTextView;
    this.offerRatingTextView = offerRatingTextView;
    this.offerSOUBadgeTextView = offerSOUBadgeTextView;
    this.offerType = offerType;
    this.ratingProgressBar = ratingProgressBar;
    this.ratingsCountTextView = ratingsCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it. Inflating
   * with attachToRoot false and adding afterwards means bind receives the item root itself, not
   * the parent that an attaching inflate would return.
   */
  @NonNull
  public static OfferAlternateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offer_alternate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferAlternateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apartmentImageView;
      ImageView apartmentImage = ViewBindings.findChildViewById(rootView, id);
      if (apartmentImage == null) {
        break missingId;
      }

      id = R.id.apartmentNameTextView;
      TextView apartmentName = ViewBindings.findChildViewById(rootView, id);
      if (apartmentName == null) {
        break missingId;
      }

      id = R.id.apartmentPriceTextView;
      TextView apartmentPrice = ViewBindings.findChildViewById(rootView, id);
      if (apartmentPrice == null) {
        break missingId;
      }

      id = R.id.mapHighlightImageView;
      ImageView mapHighlight = ViewBindings.findChildViewById(rootView, id);
      if (mapHighlight == null) {
        break missingId;
      }

      id = R.id.offerDatesTextView;
      TextView offerDates = ViewBindings.findChildViewById(rootView, id);
      if (offerDates == null) {
        break missingId;
      }

      id = R.id.offerLikeButton;
      FloatingActionButton offerLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (offerLikeButton == null) {
        break missingId;
      }

      id = R.id.offerNewBadgeTextView;
      TextView offerNewBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerNewBadgeTextView == null) {
        break missingId;
      }

      id = R.id.offerRatingTextView;
      TextView offerRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerRatingTextView == null) {
        break missingId;
      }

      id = R.id.offerSOUBadgeTextView;
      TextView offerSOUBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerSOUBadgeTextView == null) {
        break missingId;
      }

      id = R.id.offerType;
      TextView offerType = ViewBindings.findChildViewById(rootView, id);
      if (offerType == null) {
        break missingId;
      }

      id = R.id.ratingProgressBar;
      AppCompatRatingBar ratingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgressBar == null) {
        break missingId;
      }

      id = R.id.ratingsCountTextView;
      TextView ratingsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingsCountTextView == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups. A root of another type
      // therefore fails with ClassCastException rather than the missing-view exception.
      return new OfferAlternateItemBinding((ConstraintLayout) rootView, apartmentImage,
          apartmentName, apartmentPrice, mapHighlight, offerDates, offerLikeButton,
          offerNewBadgeTextView, offerRatingTextView, offerSOUBadgeTextView, offerType,
          ratingProgressBar, ratingsCountTextView);
    }
    // The numeric id is converted to its resource name so the message is readable. getResourceName
    // itself throws Resources.NotFoundException if the ID is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
