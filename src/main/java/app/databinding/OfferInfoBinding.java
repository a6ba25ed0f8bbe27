/*
 * Wraps an already inflated offer-info layout, resolving its twelve child views once and storing
 * them in final public fields. bind walks the ids in a fixed sequence. The first lookup that
 * returns null stops the walk and turns into a NullPointerException carrying that id's resource
 * name, so a binding is either complete or not created. The root is kept privately and returned
 * through getRoot, typed as ConstraintLayout. Only bind is offered here, so the layout must
 * already be inflated when bind is called.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.brarivia.brarivia.R;

public final class OfferInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView apartmentImageView;

  /**
   * Found by the id apartmentImageViewCard; several field names here differ from their layout ids,
   * so trace views by the id used in bind.
   */
  @NonNull
  public final MaterialCardView apartmentImageCard;

  @NonNull
  public final MaterialDivider dividerView;

  @NonNull
  public final MaterialDivider dividerViewListing;

  @NonNull
  public final TextView offerInfoDescription;

  /**
   * A ConstraintLayout Group, so setting its visibility also applies to every view it references
   * in the layout. It is found by the id offerInfoReview.
   */
  @NonNull
  public final Group offerInfoReviewGroup;

  @NonNull
  public final TextView offerInfoReviewCount;

  @NonNull
  public final TextView offerInfoReviewScore;

  @NonNull
  public final TextView offerInfoTitle;

  @NonNull
  public final MaterialTextView viewHouseRulesButton;

  @NonNull
  public final MaterialTextView viewListingButton;

  @NonNull
  public final TextView yourStayLabel;

  private OfferInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView apartmentImageView, @NonNull MaterialCardView apartmentImageCard,
      @NonNull MaterialDivider dividerView, @NonNull MaterialDivider dividerViewListing,
      @NonNull TextView offerInfoDescription, @NonNull Group offerInfoReviewGroup,
      @NonNull TextView offerInfoReviewCount, @NonNull TextView offerInfoReviewScore,
      @NonNull TextView offerInfoTitle, @NonNull MaterialTextView viewHouseRulesButton,
      @NonNull MaterialTextView viewListingButton, @NonNull TextView yourStayLabel) {
    this.rootView = rootView;
    this.apartmentImageView = apartmentImageView;
    this.apartmentImageCard = apartmentImageCard;
    this.dividerView = dividerView;
    this.dividerViewListing = dividerViewListing;
    this.offerInfoDescription = offerInfoDescription;
    this.offerInfoReviewGroup = offerInfoReviewGroup;
    this.offerInfoReviewCount = offerInfoReviewCount;
    this.offerInfoReviewScore = offerInfoReviewScore;
    this.offerInfoTitle = offerInfoTitle;
    this.viewHouseRulesButton = viewHouseRulesButton;
    this.viewListingButton = viewListingButton;
    this.yourStayLabel = yourStayLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order the fields are declared. With dividerViewListing missing, the first
    // three lookups pass and the fourth breaks out, so later ids such as yourStayLabel are not
    // checked.
    missingId: {
      id = R.id.apartmentImageView;
      // findChildViewById is generic, so the returned view is cast to the declared local type. A
      // layout element of an incompatible class fails here with ClassCastException rather than
      // with the missing-id error.
      AppCompatImageView apartmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (apartmentImageView == null) {
        break missingId;
      }

      id = R.id.apartmentImageViewCard;
      MaterialCardView apartmentImageCard = ViewBindings.findChildViewById(rootView, id);
      if (apartmentImageCard == null) {
        break missingId;
      }

      id = R.id.dividerView;
      MaterialDivider dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.dividerViewListing;
      MaterialDivider dividerViewListing = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewListing == null) {
        break missingId;
      }

      id = R.id.offerInfoDescription;
      TextView offerInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerInfoDescription == null) {
        break missingId;
      }

      id = R.id.offerInfoReview;
      // Resolved like any other view, so the Group must be present in the layout even when the
      // review views are meant to stay hidden.
      Group offerInfoReviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (offerInfoReviewGroup == null) {
        break missingId;
      }

      id = R.id.offerInfoReviewCount;
      TextView offerInfoReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (offerInfoReviewCount == null) {
        break missingId;
      }

      id = R.id.offerInfoReviewScore;
      TextView offerInfoReviewScore = ViewBindings.findChildViewById(rootView, id);
      if (offerInfoReviewScore == null) {
        break missingId;
      }

      id = R.id.offerInfoTitle;
      TextView offerInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerInfoTitle == null) {
        break missingId;
      }

      id = R.id.viewHouseRulesButton;
      MaterialTextView viewHouseRulesButton = ViewBindings.findChildViewById(rootView, id);
      if (viewHouseRulesButton == null) {
        break missingId;
      }

      id = R.id.viewListingButton;
      MaterialTextView viewListingButton = ViewBindings.findChildViewById(rootView, id);
      if (viewListingButton == null) {
        break missingId;
      }

      id = R.id.yourStayLabel;
      TextView yourStayLabel = ViewBindings.findChildViewById(rootView, id);
      if (yourStayLabel == null) {
        break missingId;
      }

      // All twelve children were found; the root cast requires a ConstraintLayout.
      return new OfferInfoBinding((ConstraintLayout) rootView, apartmentImageView, apartmentImageCard,
          dividerView, dividerViewListing, offerInfoDescription, offerInfoReviewGroup,
          offerInfoReviewCount, offerInfoReviewScore, offerInfoTitle, viewHouseRulesButton,
          viewListingButton, yourStayLabel);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the id,
    // and that full name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
