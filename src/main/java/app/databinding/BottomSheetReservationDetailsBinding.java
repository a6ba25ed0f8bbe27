/*
 * Binds the reservation-details bottom sheet to typed fields: a ConstraintLayout with a toolbar, a
 * divider and an included booking-details layout. bind checks the toolbar, then the included
 * layout, then the divider, and throws naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetReservationDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  /**
   * Wraps the included layout in its own BookingDetailsBinding, so that layout's children are
   * reached through this field, not through lookups here.
   */
  public final BookingDetailsBinding reservationDetails;

  public final MaterialToolbar toolbar;

  private BottomSheetReservationDetailsBinding(ConstraintLayout rootView,
      View divider, BookingDetailsBinding reservationDetails,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.reservationDetails = reservationDetails;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetReservationDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaches only when asked; the parent given here lends layout params, and with attachToParent
    // true it must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_reservation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetReservationDetailsBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.bottomSheetToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.component_booking_reservation;
      View reservationDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (reservationDetailsView == null) {
        break missingId;
      }
      // Binding the include here lets a child missing inside it throw from
      // BookingDetailsBinding.bind before the divider is even checked.
      BookingDetailsBinding reservationDetails = BookingDetailsBinding.bind(reservationDetailsView);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new BottomSheetReservationDetailsBinding((ConstraintLayout) rootView, divider,
          reservationDetails, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
