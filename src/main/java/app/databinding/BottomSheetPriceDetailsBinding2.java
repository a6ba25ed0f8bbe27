/*
 * Binds the price details bottom sheet layout: inflate builds it from
 * R.layout.bottom_sheet_price_details and passes the root to bind. bind finds the toolbar, the
 * included price details section and the divider by ID. The included section is wrapped in its own
 * PriceDetailsBinding, and the first ID not found ends bind with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetPriceDetailsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar bottomSheetToolbar;

  @NonNull
  public final PriceDetailsBinding componentBookingPriceDetails;

  @NonNull
  public final View divider;

  private BottomSheetPriceDetailsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar bottomSheetToolbar,
      @NonNull PriceDetailsBinding componentBookingPriceDetails, @NonNull View divider) {
    this.rootView = rootView;
    this.bottomSheetToolbar = bottomSheetToolbar;
    this.componentBookingPriceDetails = componentBookingPriceDetails;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPriceDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns this layout's own root, not the parent;
    // the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_price_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPriceDetailsBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetToolbar;
      MaterialToolbar bottomSheetToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolbar == null) {
        break missingId;
      }

      id = R.id.component_booking_price_details;
      View componentBookingPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (componentBookingPriceDetails == null) {
        break missingId;
      }
      PriceDetailsBinding binding_componentBookingPriceDetails = PriceDetailsBinding.bind(componentBookingPriceDetails);

      id = R.id.divider;
      // Looked up as a plain View with no cast, so any view type with this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new BottomSheetPriceDetailsBinding2((ConstraintLayout) rootView,
          bottomSheetToolbar, binding_componentBookingPriceDetails, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
