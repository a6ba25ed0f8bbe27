/*
 * Wraps a payment methods section view, exposing a title, a text view, a horizontal scroll view
 * and a LinearLayout container as final fields. bind looks up the four IDs in order, throws naming
 * the first one absent, and casts the root to ConstraintLayout before constructing the instance.
 * No inflate method is offered, so callers must pass an existing view.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class PaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout methodsContainer;

  @NonNull
  public final HorizontalScrollView methodsScroll;

  @NonNull
  public final TextView methodsText;

  @NonNull
  public final TextView methodsTitle;

  private PaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout methodsContainer, @NonNull HorizontalScrollView methodsScroll,
      @NonNull TextView methodsText, @NonNull TextView methodsTitle) {
    this.rootView = rootView;
    this.methodsContainer = methodsContainer;
    this.methodsScroll = methodsScroll;
    this.methodsText = methodsText;
    this.methodsTitle = methodsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paymentMethodsContainer;
      LinearLayout methodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (methodsContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodsScrollView;
      HorizontalScrollView methodsScroll = ViewBindings.findChildViewById(rootView, id);
      if (methodsScroll == null) {
        break missingId;
      }

      id = R.id.paymentMethodsTextView;
      TextView methodsText = ViewBindings.findChildViewById(rootView, id);
      if (methodsText == null) {
        break missingId;
      }

      id = R.id.paymentMethodsTitleTextView;
      TextView methodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (methodsTitle == null) {
        break missingId;
      }

      return new PaymentMethodsBinding((ConstraintLayout) rootView, methodsContainer, methodsScroll,
          methodsText, methodsTitle);
    }
    // Reached only after a failed lookup, with id holding the last ID assigned; for example, it
    // holds R.id.paymentMethodsTextView if the first two views were found but the text view was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
