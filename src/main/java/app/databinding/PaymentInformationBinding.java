/*
 * Binds a payment-information section whose root LinearLayout contains one required costs
 * LinearLayout. bind looks the child up by id and throws a NullPointerException naming the id when
 * it is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.brarivia.brarivia.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentInformationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout costsLayout;

  private PaymentInformationBinding(LinearLayout rootView,
      LinearLayout costsLayout) {
    this.rootView = rootView;
    this.costsLayout = costsLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PaymentInformationBinding bind(View rootView) {
    // With a single child no labeled block is needed, and the root is cast to LinearLayout only
    // after the lookup succeeds.
    LinearLayout costsLayout = ViewBindings.findChildViewById(rootView, R.id.layoutPaymentInformationCosts);
    if (costsLayout == null) {
      int id = R.id.layoutPaymentInformationCosts;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PaymentInformationBinding((LinearLayout) rootView, costsLayout);
  }
}
