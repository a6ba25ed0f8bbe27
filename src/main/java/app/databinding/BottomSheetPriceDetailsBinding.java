/*
 * Binds the views of the price-details bottom sheet layout to typed fields. inflate builds the
 * view tree and hands it to bind, and bind can also wrap a tree created elsewhere. bind resolves
 * each required child by id before calling the private constructor, so a returned instance has
 * every field set. A missing child aborts with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;

public final class BottomSheetPriceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewDescriptionTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A nested binding for the included cost layout, not a plain view; its children are resolved by
   * IncludedCostsBinding.bind during this class's bind.
   */
  @NonNull
  public final IncludedCostsBinding componentOfferPriceDetails;

  private BottomSheetPriceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextView textViewDescriptionTitle,
      @NonNull MaterialToolbar toolbar, @NonNull IncludedCostsBinding priceDetails) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.textViewDescriptionTitle = textViewDescriptionTitle;
    this.toolbar = toolbar;
    this.componentOfferPriceDetails = priceDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below and needs a
    // non-null parent when attachToParent is true, since addView on null throws.
    View root = inflater.inflate(R.layout.bottom_sheet_offer_price_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPriceDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.component_offer_price_details;
      View priceDetails = ViewBindings.findChildViewById(rootView, id);
      if (priceDetails == null) {
        break missingId;
      }
      IncludedCostsBinding binding_priceDetails = IncludedCostsBinding.bind(priceDetails);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewDescriptionTitle;
      TextView textViewDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionTitle == null) {
        break missingId;
      }

      return new BottomSheetPriceDetailsBinding((ConstraintLayout) rootView, scrollView,
          textViewDescriptionTitle, toolbar, binding_priceDetails);
    }
    // Reached only through a break, with id still holding the lookup that failed: if the toolbar
    // exists but component_offer_price_details does not, the message names the latter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
