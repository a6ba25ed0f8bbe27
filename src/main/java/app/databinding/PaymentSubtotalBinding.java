/*
 * Wraps a LinearLayout root that holds a subtotal text view, found by bind in a tree that is
 * already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class PaymentSubtotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subTotalText;

  private PaymentSubtotalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subTotalText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.subTotalText = subTotalText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSubtotalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paymentSubTotal;
      TextView subTotalText = ViewBindings.findChildViewById(rootView, id);
      if (subTotalText == null) {
        break missingId;
      }

      // container is the root itself and is taken after the text view, so the only missing-ID case
      // is paymentSubTotal.
      LinearLayout container = (LinearLayout) rootView;

      return new PaymentSubtotalBinding((LinearLayout) rootView, subTotalText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
