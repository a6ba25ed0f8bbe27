/*
 * Binds the views of one offer list item, the item_offer_v2 layout, to typed fields. inflate
 * creates the tree and passes it to bind. bind looks up each required child by id, in ascending
 * order of id name, and calls the private constructor only when all 28 lookups succeed. The first
 * lookup that returns null ends the labeled block, and the id variable then names that view in the
 * NullPointerException thrown at the end.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.widget.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemOfferV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, which positions against the outermost edge of the views it
   * references rather than drawing anything itself.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Bound from id cancellationPolicyBadgeTextView. Several fields below also drop or change the
   * id's suffix, so search layouts by id, not by field name.
   */
  @NonNull
  public final TextView cancellationPolicyBadge;

  @NonNull
  public final TextView offerDates;

  @NonNull
  public final TextView offerDetails;

  /**
   * A card bound from id offerDiscountAmount, distinct from offerDiscountAmountTextView, which has
   * its own id and lookup.
   */
  @NonNull
  public final MaterialCardView offerDiscountAmountCard;

  @NonNull
  public final TextView offerDiscountAmountTextView;

  @NonNull
  public final TextView offerDiscountTypeTextView;

  @NonNull
  public final TextView offerFromPriceTextView;

  /**
   * Typed as ScrollingPagerIndicator. A view of another class under this id fails at the typed
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ScrollingPagerIndicator offerImageIndicator;

  @NonNull
  public final ImageView offerImageNextButton;

  @NonNull
  public final ImageView offerImagePreviousButton;

  /**
   * Bound from id offerImageRecyclerView. bind only finds it and sets no adapter, layout manager
   * or listener, so callers must configure it before it shows anything.
   */
  @NonNull
  public final RecyclerView offerImageRecyclerView;

  @NonNull
  public final FloatingActionButton offerLikeButton;

  @NonNull
  public final TextView offerLocationTextView;

  @NonNull
  public final TextView offerNotAvailableTextView;

  @NonNull
  public final TextView offerPricePerNightTextView;

  @NonNull
  public final TextView offerPriceTextView;

  /**
   * Bound from id offerRatingTextView. offerRatingCount and offerRatingCountDot come from
   * offerRatingCountTextView and offerRatingCountDotView.
   */
  @NonNull
  public final TextView offerRating;

  @NonNull
  public final TextView offerRatingCount;

  @NonNull
  public final TextView offerRatingCountDot;

  @NonNull
  public final ImageView offerRatingImage;

  @NonNull
  public final FloatingActionButton offerShareButton;

  /**
   * Bound from id offerSOUBadgeTextView, whose upper-case letters make it sort before
   * offerShareButton in bind's lookup order.
   */
  @NonNull
  public final TextView offerSouBadgeTextView;

  @NonNull
  public final TextView offerTitle;

  /**
   * A LinearLayout bound from id pricesContainer. The price TextViews are each found by their own
   * id searched from rootView, not through this container.
   */
  @NonNull
  public final LinearLayout pricesContainer;

  /**
   * A ConstraintLayout Group bound from id ratingsGroup2. Setting its visibility applies to every
   * view it references, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group ratingsGroup;

  @NonNull
  public final TextView tagsTextView;

  /**
   * A nested ConstraintLayout inside the item, separate from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Takes all 29 views positionally, and many arguments share the type TextView. Swapping two at
   * the call site, such as offerRating and offerRatingCount, still compiles but binds each field
   * to the wrong view.
   */
  private ItemOfferV2Binding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView cancellationPolicyBadge, @NonNull TextView offerDates,
      @NonNull TextView offerDetails,
      @NonNull MaterialCardView offerDiscountAmountCard,
      @NonNull TextView offerDiscountAmountTextView,
      @NonNull TextView offerDiscountTypeTextView, @NonNull TextView offerFromPriceTextView,
      @NonNull ScrollingPagerIndicator offerImageIndicator,
      @NonNull ImageView offerImageNextButton, @NonNull ImageView offerImagePreviousButton,
      @NonNull RecyclerView offerImageRecyclerView, @NonNull FloatingActionButton offerLikeButton,
      @NonNull TextView offerLocationTextView, @NonNull TextView offerNotAvailableTextView,
      @NonNull TextView offerPricePerNightTextView, @NonNull TextView offerPriceTextView,
      @NonNull TextView offerRating, @NonNull TextView offerRatingCount,
      @NonNull TextView offerRatingCountDot, @NonNull ImageView offerRatingImage,
      @NonNull FloatingActionButton offerShareButton, @NonNull TextView offerSouBadgeTextView,
      @NonNull TextView offerTitle, @NonNull LinearLayout pricesContainer,
      @NonNull Group ratingsGroup, @NonNull TextView tagsTextView, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cancellationPolicyBadge = cancellationPolicyBadge;
    this.offerDates = offerDates;
    this.offerDetails = offerDetails;
    this.offerDiscountAmountCard = offerDiscountAmountCard;
    this.offerDiscountAmountTextView = offerDiscountAmountTextView;
    this.offerDiscountTypeTextView = offerDiscountTypeTextView;
    this.offerFromPriceTextView = offerFromPriceTextView;
    this.offerImageIndicator = offerImageIndicator;
    this.offerImageNextButton = offerImageNextButton;
    this.offerImagePreviousButton = offerImagePreviousButton;
    this.offerImageRecyclerView = offerImageRecyclerView;
    this.offerLikeButton = offerLikeButton;
    this.offerLocationTextView = offerLocationTextView;
    this.offerNotAvailableTextView = offerNotAvailableTextView;
    this.offerPricePerNightTextView = offerPricePerNightTextView;
    this.offerPriceTextView = offerPriceTextView;
    this.offerRating = offerRating;
    this.offerRatingCount = offerRatingCount;
    this.offerRatingCountDot = offerRatingCountDot;
    this.offerRatingImage = offerRatingImage;
    this.offerShareButton = offerShareButton;
    this.offerSouBadgeTextView = offerSouBadgeTextView;
    this.offerTitle = offerTitle;
    this.pricesContainer = pricesContainer;
    this.ratingsGroup = ratingsGroup;
    this.tagsTextView = tagsTextView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. The view is attached manually below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_offer_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing, the exception is thrown only
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemOfferV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.barrier;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no child carries the id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cancellationPolicyBadgeTextView;
      TextView cancellationPolicyBadge = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyBadge == null) {
        break missingId;
      }

      id = R.id.offerDatesTextView;
      TextView offerDates = ViewBindings.findChildViewById(rootView, id);
      if (offerDates == null) {
        break missingId;
      }

      id = R.id.offerDetailsTextView;
      TextView offerDetails = ViewBindings.findChildViewById(rootView, id);
      if (offerDetails == null) {
        break missingId;
      }

      id = R.id.offerDiscountAmount;
      MaterialCardView offerDiscountAmountCard = ViewBindings.findChildViewById(rootView, id);
      if (offerDiscountAmountCard == null) {
        break missingId;
      }

      id = R.id.offerDiscountAmountTextView;
      TextView offerDiscountAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerDiscountAmountTextView == null) {
        break missingId;
      }

      id = R.id.offerDiscountTypeTextView;
      TextView offerDiscountTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerDiscountTypeTextView == null) {
        break missingId;
      }

      id = R.id.offerFromPriceTextView;
      TextView offerFromPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerFromPriceTextView == null) {
        break missingId;
      }

      id = R.id.offerImageIndicator;
      ScrollingPagerIndicator offerImageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (offerImageIndicator == null) {
        break missingId;
      }

      id = R.id.offerImageNextButton;
      ImageView offerImageNextButton = ViewBindings.findChildViewById(rootView, id);
      if (offerImageNextButton == null) {
        break missingId;
      }

      id = R.id.offerImagePreviousButton;
      ImageView offerImagePreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (offerImagePreviousButton == null) {
        break missingId;
      }

      id = R.id.offerImageRecyclerView;
      RecyclerView offerImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offerImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.offerLikeButton;
      FloatingActionButton offerLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (offerLikeButton == null) {
        break missingId;
      }

      id = R.id.offerLocationTextView;
      TextView offerLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerLocationTextView == null) {
        break missingId;
      }

      id = R.id.offerNotAvailableTextView;
      TextView offerNotAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerNotAvailableTextView == null) {
        break missingId;
      }

      id = R.id.offerPricePerNightTextView;
      TextView offerPricePerNightTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerPricePerNightTextView == null) {
        break missingId;
      }

      id = R.id.offerPriceTextView;
      TextView offerPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceTextView == null) {
        break missingId;
      }

      // offerRatingCountDotView sorts before offerRatingCountTextView, so this lookup runs first,
      // even though the constructor takes the two the other way round.
      id = R.id.offerRatingCountDotView;
      TextView offerRatingCountDot = ViewBindings.findChildViewById(rootView, id);
      if (offerRatingCountDot == null) {
        break missingId;
      }

      id = R.id.offerRatingCountTextView;
      TextView offerRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (offerRatingCount == null) {
        break missingId;
      }

      id = R.id.offerRatingImage;
      ImageView offerRatingImage = ViewBindings.findChildViewById(rootView, id);
      if (offerRatingImage == null) {
        break missingId;
      }

      id = R.id.offerRatingTextView;
      TextView offerRating = ViewBindings.findChildViewById(rootView, id);
      if (offerRating == null) {
        break missingId;
      }

      id = R.id.offerSOUBadgeTextView;
      TextView offerSouBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerSouBadgeTextView == null) {
        break missingId;
      }

      id = R.id.offerShareButton;
      FloatingActionButton offerShareButton = ViewBindings.findChildViewById(rootView, id);
      if (offerShareButton == null) {
        break missingId;
      }

      id = R.id.offerTitleTextView;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.pricesContainer;
      LinearLayout pricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (pricesContainer == null) {
        break missingId;
      }

      id = R.id.ratingsGroup2;
      Group ratingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingsGroup == null) {
        break missingId;
      }

      id = R.id.tagsTextView;
      TextView tagsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagsTextView == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast without a type check. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all 28 lookups have already succeeded.
      return new ItemOfferV2Binding((ConstraintLayout) rootView, barrier, cancellationPolicyBadge,
          offerDates, offerDetails, offerDiscountAmountCard,
          offerDiscountAmountTextView, offerDiscountTypeTextView, offerFromPriceTextView,
          offerImageIndicator, offerImageNextButton, offerImagePreviousButton, offerImageRecyclerView,
          offerLikeButton, offerLocationTextView, offerNotAvailableTextView,
          offerPricePerNightTextView, offerPriceTextView, offerRating, offerRatingCount,
          offerRatingCountDot, offerRatingImage, offerShareButton, offerSouBadgeTextView,
          offerTitle, pricesContainer, ratingsGroup, tagsTextView, topBar);
    }
    // Worked case: if every view up to offerLikeButton is found but offerLocationTextView is
    // absent, id still equals R.id.offerLocationTextView, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
