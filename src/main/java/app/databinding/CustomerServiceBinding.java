/*
 * Maps a customer-service layout onto typed fields: two MaterialTextView actions for calling and
 * email, three text views and two dividers. There is no inflate method, so callers must inflate or
 * include the layout themselves and pass its root to bind. bind checks the seven children in
 * declaration order and stops at the first missing one, throwing a NullPointerException with that
 * view's resource name. A returned instance therefore has every field set, and the root is cast to
 * ConstraintLayout without a check.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.brarivia.brarivia.R;

public final class CustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView callUsButton;

  @NonNull
  public final TextView customerServiceDescriptionTextView;

  @NonNull
  public final TextView customerServiceIdTextView;

  @NonNull
  public final TextView customerServiceTitleTextView;

  @NonNull
  public final MaterialDivider dividerView;

  @NonNull
  public final MaterialDivider dividerViewEmail;

  @NonNull
  public final MaterialTextView emailButton;

  private CustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView callUsButton,
      @NonNull TextView customerServiceDescriptionTextView,
      @NonNull TextView customerServiceIdTextView,
      @NonNull TextView customerServiceTitleTextView, @NonNull MaterialDivider dividerView,
      @NonNull MaterialDivider dividerViewEmail, @NonNull MaterialTextView emailButton) {
    this.rootView = rootView;
    this.callUsButton = callUsButton;
    this.customerServiceDescriptionTextView = customerServiceDescriptionTextView;
    this.customerServiceIdTextView = customerServiceIdTextView;
    this.customerServiceTitleTextView = customerServiceTitleTextView;
    this.dividerView = dividerView;
    this.dividerViewEmail = dividerViewEmail;
    this.emailButton = emailButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the view just searched,
    // which skips the constructor.
    missingId: {
      id = R.id.callUsButton;
      MaterialTextView callUsButton = ViewBindings.findChildViewById(rootView, id);
      if (callUsButton == null) {
        break missingId;
      }

      id = R.id.customerServiceDescriptionTextView;
      TextView customerServiceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.customerServiceIdTextView;
      TextView customerServiceIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceIdTextView == null) {
        break missingId;
      }

      id = R.id.customerServiceTitleTextView;
      TextView customerServiceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceTitleTextView == null) {
        break missingId;
      }

      // The two dividers are looked up by separate IDs, so a layout that has only one of them
      // still fails at the other.
      id = R.id.dividerView;
      MaterialDivider dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.dividerViewEmail;
      MaterialDivider dividerViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewEmail == null) {
        break missingId;
      }

      id = R.id.emailButton;
      MaterialTextView emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new CustomerServiceBinding((ConstraintLayout) rootView, callUsButton,
          customerServiceDescriptionTextView, customerServiceIdTextView,
          customerServiceTitleTextView, dividerView, dividerViewEmail, emailButton);
    }
    // Example: if the email button is absent, id is R.id.emailButton here and the message ends
    // with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
