/*
 * Binds a payment info row to typed fields: a ConstraintLayout with a Barrier and included, title
 * and value TextViews. inflate builds the row and passes it to bind. bind resolves the four
 * children by id in alphabetical order of their names and throws naming the first one it cannot
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivia.brarivia.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentInfoItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than visible content, yet bind requires it just
   * like the three TextViews.
   */
  public final Barrier barrier;

  public final TextView includedTextView;

  public final TextView titleTextView;

  public final TextView valueTextView;

  private PaymentInfoItemBinding(ConstraintLayout rootView, Barrier barrier,
      TextView includedTextView, TextView titleTextView,
      TextView valueTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.includedTextView = includedTextView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PaymentInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaches only when asked; passing the parent lends layout params, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentInfoItemBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // A null from any lookup breaks to the throw below with id still set to that lookup's id, so
    // the message names exactly the view that was missing.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.includedTextView;
      TextView includedTextView = ViewBindings.findChildViewById(rootView, id);
      if (includedTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new PaymentInfoItemBinding((ConstraintLayout) rootView, barrier, includedTextView,
          titleTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
