/*
 * Gives typed access to a rating card's views: a label, an action button, three emoji buttons and
 * a constraint Group. inflate creates the item_offer_app_rating layout and passes its root to
 * bind. bind resolves each of the six children by id and throws a NullPointerException naming the
 * first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brarivia.brarivia.R;

public final class OfferAppRatingItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references. One
   * call can therefore show or hide every view that the layout lists in the group.
   */
  @NonNull
  public final Group emojiButtonsGroup;

  @NonNull
  public final MaterialButton happyButton;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final MaterialButton neutralButton;

  @NonNull
  public final MaterialButton sadButton;

  private OfferAppRatingItemBinding(@NonNull MaterialCardView root,
      @NonNull MaterialButton actionButton, @NonNull Group emojiButtonsGroup,
      @NonNull MaterialButton happyButton, @NonNull TextView labelTextView,
      @NonNull MaterialButton neutralButton, @NonNull MaterialButton sadButton) {
    this.root = root;
    this.actionButton = actionButton;
    this.emojiButtonsGroup = emojiButtonsGroup;
    this.happyButton = happyButton;
    this.labelTextView = labelTextView;
    this.neutralButton = neutralButton;
    this.sadButton = sadButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static OfferAppRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params on the root but leaves
    // the add to the caller or to the branch below. This matters for list items such as
    // RecyclerView rows, which must not be attached during inflation.
    View root = inflater.inflate(R.layout.item_offer_app_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferAppRatingItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing id is reported
    // even when several are absent.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.emojiButtonsGroup;
      Group emojiButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (emojiButtonsGroup == null) {
        break missingId;
      }

      id = R.id.happyButton;
      MaterialButton happyButton = ViewBindings.findChildViewById(rootView, id);
      if (happyButton == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.neutralButton;
      MaterialButton neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.sadButton;
      MaterialButton sadButton = ViewBindings.findChildViewById(rootView, id);
      if (sadButton == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so bind accepts only this layout's card root.
      return new OfferAppRatingItemBinding((MaterialCardView) rootView, actionButton,
          emojiButtonsGroup, happyButton, labelTextView, neutralButton, sadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
