/*
 * Wraps an already inflated payment section and exposes its children as typed final fields,
 * including a nested PaymentInformationBinding for the included payment information block. bind is
 * the only way to build an instance. It looks up each required child by resource ID in a fixed
 * order, then either constructs the binding or throws naming the first ID it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookingPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentInformationBinding componentBookingDetailPaymentInformation;

  @NonNull
  public final MaterialDivider dividerViewGetDirections;

  @NonNull
  public final MaterialTextView openPriceDetailsButton;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final TextView paymentTotal;

  @NonNull
  public final TextView paymentTotalLabel;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private BookingPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentInformationBinding componentBookingDetailPaymentInformation,
      @NonNull MaterialDivider dividerViewGetDirections,
      @NonNull MaterialTextView openPriceDetailsButton, @NonNull TextView paymentLabel,
      @NonNull TextView paymentTotal, @NonNull TextView paymentTotalLabel) {
    this.rootView = rootView;
    this.componentBookingDetailPaymentInformation = componentBookingDetailPaymentInformation;
    this.dividerViewGetDirections = dividerViewGetDirections;
    this.openPriceDetailsButton = openPriceDetailsButton;
    this.paymentLabel = paymentLabel;
    this.paymentTotal = paymentTotal;
    this.paymentTotalLabel = paymentTotalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. For example, if paymentTotal is absent, id equals R.id.paymentTotal when control
    // reaches the error path, and the later lookups are skipped.
    missingId: {
      id = R.id.component_booking_detail_payment_information;
      View componentBookingDetailPaymentInformation = ViewBindings.findChildViewById(rootView, id);
      if (componentBookingDetailPaymentInformation == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the included block throws from that
      // call, naming that inner ID, before the remaining lookups here run.
      PaymentInformationBinding binding_componentBookingDetailPaymentInformation = PaymentInformationBinding.bind(componentBookingDetailPaymentInformation);

      id = R.id.dividerViewGetDirections;
      MaterialDivider dividerViewGetDirections = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (dividerViewGetDirections == null) {
        break missingId;
      }

      id = R.id.openPriceDetailsButton;
      MaterialTextView openPriceDetailsButton = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (openPriceDetailsButton == null) {
        break missingId;
      }

      id = R.id.paymentLabel;
      TextView paymentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.paymentTotal;
      TextView paymentTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTotal == null) {
        break missingId;
      }

      id = R.id.paymentTotalLabel;
      TextView paymentTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTotalLabel == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new BookingPaymentBinding((ConstraintLayout) rootView,
          binding_componentBookingDetailPaymentInformation, dividerViewGetDirections,
          openPriceDetailsButton, paymentLabel, paymentTotal, paymentTotalLabel);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
