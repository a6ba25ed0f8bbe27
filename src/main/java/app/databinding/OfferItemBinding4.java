/*
 * Provides typed access to the twelve child views of the item_offer_v3 layout plus its
 * ConstraintLayout root. inflate creates the layout and passes its root to bind. bind resolves
 * every child by id in a fixed order and either returns a binding with all fields set or throws a
 * NullPointerException naming the first id it could not find. Fields are final and public and set
 * once by the private constructor, so callers can keep the instance and reuse its references
 * without further lookups.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarivia.brarivia.R;

public final class OfferItemBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ImageView here, whereas OfferInfoBinding types its view with the same
   * apartmentImageView id as AppCompatImageView.
   */
  @NonNull
  public final ImageView apartmentImageView;

  @NonNull
  public final MaterialCardView apartmentImageCard;

  @NonNull
  public final TextView offerCancellationPolicyView;

  @NonNull
  public final TextView offerDiscountView;

  @NonNull
  public final TextView offerLocationView;

  @NonNull
  public final TextView offerPricePerNightView;

  @NonNull
  public final TextView offerPriceView;

  @NonNull
  public final TextView offerRatingCountView;

  @NonNull
  public final ImageView offerRatingImage;

  @NonNull
  public final TextView offerRatingView;

  @NonNull
  public final TextView offerTitleView;

  /**
   * A ConstraintLayout Group; changing its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group ratingsGroup;

  private OfferItemBinding4(@NonNull ConstraintLayout rootView,
      @NonNull ImageView apartmentImageView, @NonNull MaterialCardView apartmentImageCard,
      @NonNull TextView offerCancellationPolicyView, @NonNull TextView offerDiscountView,
      @NonNull TextView offerLocationView, @NonNull TextView offerPricePerNightView,
      @NonNull TextView offerPriceView, @NonNull TextView offerRatingCountView,
      @NonNull ImageView offerRatingImage, @NonNull TextView offerRatingView,
      @NonNull TextView offerTitleView, @NonNull Group ratingsGroup) {
    this.rootView = rootView;
    this.apartmentImageView = apartmentImageView;
    this.apartmentImageCard = apartmentImageCard;
    this.offerCancellationPolicyView = offerCancellationPolicyView;
    this.offerDiscountView = offerDiscountView;
    this.offerLocationView = offerLocationView;
    this.offerPricePerNightView = offerPricePerNightView;
    this.offerPriceView = offerPriceView;
    this.offerRatingCountView = offerRatingCountView;
    this.offerRatingImage = offerRatingImage;
    this.offerRatingView = offerRatingView;
    this.offerTitleView = offerTitleView;
    this.ratingsGroup = ratingsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root, which bind needs; with
    // attachToRoot true, inflate would return parent instead. When attachToParent is true, parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_offer_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferItemBinding4 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If offerPriceTextView and ratingsGroup are both missing, the walk stops at
    // offerPriceTextView, the seventh lookup, and ratingsGroup is never checked, so only the first
    // gap in declaration order is reported.
    missingId: {
      id = R.id.apartmentImageView;
      // The generic lookup casts to the declared local type, so a layout element of another class
      // gives ClassCastException rather than the missing-id error.
      ImageView apartmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (apartmentImageView == null) {
        break missingId;
      }

      id = R.id.apartmentImageViewCard;
      MaterialCardView apartmentImageCard = ViewBindings.findChildViewById(rootView, id);
      if (apartmentImageCard == null) {
        break missingId;
      }

      id = R.id.offerCancellationPolicyTextView;
      TextView offerCancellationPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (offerCancellationPolicyView == null) {
        break missingId;
      }

      id = R.id.offerDiscountTextView;
      TextView offerDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (offerDiscountView == null) {
        break missingId;
      }

      id = R.id.offerLocationTextView;
      TextView offerLocationView = ViewBindings.findChildViewById(rootView, id);
      if (offerLocationView == null) {
        break missingId;
      }

      id = R.id.offerPricePerNightTextView;
      TextView offerPricePerNightView = ViewBindings.findChildViewById(rootView, id);
      if (offerPricePerNightView == null) {
        break missingId;
      }

      id = R.id.offerPriceTextView;
      TextView offerPriceView = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceView == null) {
        break missingId;
      }

      id = R.id.offerRatingCountTextView;
      TextView offerRatingCountView = ViewBindings.findChildViewById(rootView, id);
      if (offerRatingCountView == null) {
        break missingId;
      }

      id = R.id.offerRatingImage;
      ImageView offerRatingImage = ViewBindings.findChildViewById(rootView, id);
      if (offerRatingImage == null) {
        break missingId;
      }

      id = R.id.offerRatingTextView;
      TextView offerRatingView = ViewBindings.findChildViewById(rootView, id);
      if (offerRatingView == null) {
        break missingId;
      }

      id = R.id.offerTitleTextView;
      TextView offerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleView == null) {
        break missingId;
      }

      id = R.id.ratingsGroup;
      Group ratingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingsGroup == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new OfferItemBinding4((ConstraintLayout) rootView, apartmentImageView,
          apartmentImageCard, offerCancellationPolicyView, offerDiscountView, offerLocationView,
          offerPricePerNightView, offerPriceView, offerRatingCountView, offerRatingImage,
          offerRatingView, offerTitleView, ratingsGroup);
    }
    // getResourceName returns the package:type/entry form, so the message shows the full resource
    // name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
