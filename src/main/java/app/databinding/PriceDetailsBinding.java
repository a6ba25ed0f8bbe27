/*
 * Groups six included sections of a booking's price details under a NestedScrollView root, each
 * wrapped in its own nested binding. bind finds each section's root by ID in order and wraps it
 * with that section's bind method. It throws a NullPointerException naming the first ID not found;
 * only when all six exist is the object built.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class PriceDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AdditionalCostsBinding componentBookingDetailCosts;

  @NonNull
  public final PaymentInformationBinding componentBookingDetailPaymentInformation;

  @NonNull
  public final PaymentSubtotalBinding componentBookingDetailPaymentSubtotal;

  @NonNull
  public final PaymentTotalBinding componentBookingDetailPaymentTotal;

  /**
   * Built by AdditionalCostsBinding2, a different class from the AdditionalCostsBinding used for
   * componentBookingDetailCosts.
   */
  @NonNull
  public final AdditionalCostsBinding2 componentBookingDetailPriceCalculation;

  @NonNull
  public final TaxItemBinding componentBookingDetailTaxes;

  /**
   * Private, so it is reached only through bind, which has already checked that every section
   * exists.
   */
  private PriceDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull AdditionalCostsBinding costs,
      @NonNull PaymentInformationBinding paymentInformation,
      @NonNull PaymentSubtotalBinding paymentSubtotal, @NonNull PaymentTotalBinding paymentTotal,
      @NonNull AdditionalCostsBinding2 priceCalculation, @NonNull TaxItemBinding taxes) {
    this.rootView = rootView;
    this.componentBookingDetailCosts = costs;
    this.componentBookingDetailPaymentInformation = paymentInformation;
    this.componentBookingDetailPaymentSubtotal = paymentSubtotal;
    this.componentBookingDetailPaymentTotal = paymentTotal;
    this.componentBookingDetailPriceCalculation = priceCalculation;
    this.componentBookingDetailTaxes = taxes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the section that was not
    // found, and later sections are not searched.
    missingId: {
      id = R.id.component_booking_detail_costs;
      View costs = ViewBindings.findChildViewById(rootView, id);
      if (costs == null) {
        break missingId;
      }
      // Wrapping happens right after each lookup, so an exception from a section's own bind
      // surfaces before later sections are looked up.
      AdditionalCostsBinding costsBinding = AdditionalCostsBinding.bind(costs);

      id = R.id.component_booking_detail_payment_information;
      View paymentInformation = ViewBindings.findChildViewById(rootView, id);
      if (paymentInformation == null) {
        break missingId;
      }
      PaymentInformationBinding paymentInformationBinding = PaymentInformationBinding.bind(paymentInformation);

      id = R.id.component_booking_detail_payment_subtotal;
      View paymentSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubtotal == null) {
        break missingId;
      }
      PaymentSubtotalBinding paymentSubtotalBinding = PaymentSubtotalBinding.bind(paymentSubtotal);

      id = R.id.component_booking_detail_payment_total;
      View paymentTotal = ViewBindings.findChildViewById(rootView, id);
      if (paymentTotal == null) {
        break missingId;
      }
      PaymentTotalBinding paymentTotalBinding = PaymentTotalBinding.bind(paymentTotal);

      id = R.id.component_booking_detail_price_calculation;
      View priceCalculation = ViewBindings.findChildViewById(rootView, id);
      if (priceCalculation == null) {
        break missingId;
      }
      AdditionalCostsBinding2 priceCalculationBinding = AdditionalCostsBinding2.bind(priceCalculation);

      id = R.id.component_booking_detail_taxes;
      View taxes = ViewBindings.findChildViewById(rootView, id);
      if (taxes == null) {
        break missingId;
      }
      TaxItemBinding taxesBinding = TaxItemBinding.bind(taxes);

      // The cast requires the layout's root to be a NestedScrollView; any other type throws
      // ClassCastException here.
      return new PriceDetailsBinding((NestedScrollView) rootView, costsBinding,
          paymentInformationBinding, paymentSubtotalBinding, paymentTotalBinding,
          priceCalculationBinding, taxesBinding);
    }
    // getResourceName gives the full name of the missing ID, in the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
