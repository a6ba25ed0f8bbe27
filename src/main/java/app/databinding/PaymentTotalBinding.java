/*
 * Binds a payment-total row: bind finds two dividers and three text views below a ConstraintLayout
 * root and stores them in final fields. Lookups run in declaration order. The first missing id
 * ends the labeled block, after which the id is resolved to its resource name for a
 * NullPointerException. Only bind is offered, so the caller supplies an already inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.brarivia.brarivia.R;

public final class PaymentTotalBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialDivider dividerBottom;

  @NonNull public final MaterialDivider dividerTop;

  @NonNull public final TextView paymentTotal;

  @NonNull public final TextView paymentTotalLabel;

  @NonNull public final TextView paymentTotalOriginalCurrency;

  private PaymentTotalBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider dividerBottom,
      @NonNull MaterialDivider dividerTop,
      @NonNull TextView paymentTotal,
      @NonNull TextView paymentTotalLabel,
      @NonNull TextView paymentTotalOriginalCurrency) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.paymentTotal = paymentTotal;
    this.paymentTotalLabel = paymentTotalLabel;
    this.paymentTotalOriginalCurrency = paymentTotalOriginalCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTotalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it holds the view that was not found;
    // reaching the return means all five were present.
    missingId: {
      id = R.id.dividerBottom;
      MaterialDivider dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      MaterialDivider dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.paymentTotal;
      TextView paymentTotal = ViewBindings.findChildViewById(rootView, id);
      if (paymentTotal == null) {
        break missingId;
      }

      id = R.id.paymentTotalLabel;
      TextView paymentTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentTotalLabel == null) {
        break missingId;
      }

      id = R.id.paymentTotalOriginalCurrency;
      TextView paymentTotalOriginalCurrency = ViewBindings.findChildViewById(rootView, id);
      if (paymentTotalOriginalCurrency == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a wrong root type surfaces as
      // ClassCastException after every child has been found.
      return new PaymentTotalBinding((ConstraintLayout) rootView, dividerBottom, dividerTop,
          paymentTotal, paymentTotalLabel, paymentTotalOriginalCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
