/*
 * Binds a MaterialCardView root that contains one included layout, which is found by ID and
 * wrapped in DealCardBinding. The root is exposed twice, through getRoot and through card, and
 * both refer to the same view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarivia.brarivia.R;

public final class CtaCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final DealCardBinding ctaButtonLayout;

  @NonNull
  public final MaterialCardView card;

  private CtaCardBinding(@NonNull MaterialCardView rootView, @NonNull DealCardBinding ctaButtonLayout,
      @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.ctaButtonLayout = ctaButtonLayout;
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CtaCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one ID is looked up, so a failure message always names cta_button_layout.
      id = R.id.cta_button_layout;
      View ctaButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonLayout == null) {
        break missingId;
      }
      DealCardBinding binding_ctaButtonLayout = DealCardBinding.bind(ctaButtonLayout);

      // The root view itself is the card
      MaterialCardView card = (MaterialCardView) rootView;

      // card is passed as both the root and the card field, so the two can never differ.
      return new CtaCardBinding(card, binding_ctaButtonLayout, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
