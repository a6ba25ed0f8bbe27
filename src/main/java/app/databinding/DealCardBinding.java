/*
 * Binds a deal card layout whose root is a ConstraintLayout. bind resolves six required children
 * by id in a fixed order and wraps them, with the root, in one holder whose fields never change.
 * The root is exposed twice, as getRoot() and as container. When a lookup returns null the search
 * stops at that view, and a NullPointerException names its resource.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class DealCardBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView buttonTextCtaSubtitle;

  public final ConstraintLayout container;

  public final MaterialButton dealButton;

  public final ImageView imageDotsAnimation;

  public final TextView pricePerNight;

  public final TextView priceText;

  public final TextView textDiscount;

  private DealCardBinding(ConstraintLayout rootView,
      TextView buttonTextCtaSubtitle, ConstraintLayout container,
      MaterialButton dealButton, ImageView imageDotsAnimation,
      TextView pricePerNight, TextView priceText,
      TextView textDiscount) {
    this.rootView = rootView;
    this.buttonTextCtaSubtitle = buttonTextCtaSubtitle;
    this.container = container;
    this.dealButton = dealButton;
    this.imageDotsAnimation = imageDotsAnimation;
    this.pricePerNight = pricePerNight;
    this.priceText = priceText;
    this.textDiscount = textDiscount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order below and the first missing id decides the error. With both
   * dealButton and textDiscount absent, for example, the message names dealButton.
   */
  public static DealCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttonTextCtaSubtitle;
      TextView buttonTextCtaSubtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonTextCtaSubtitle == null) {
        break missingId;
      }

      // container is the root itself, cast rather than looked up, so it can never fail the null
      // check; a root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dealButton;
      MaterialButton dealButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dealButton == null) {
        break missingId;
      }

      // The field name does not match the resource id it is read from, so renaming the id means
      // changing this line, not the field.
      id = R.id.imageDotsAnimationFilter;
      ImageView imageDotsAnimation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageDotsAnimation == null) {
        break missingId;
      }

      id = R.id.pricePerNightTextView;
      TextView pricePerNight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pricePerNight == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.textDiscount;
      TextView textDiscount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      return new DealCardBinding((ConstraintLayout) rootView, buttonTextCtaSubtitle, container,
          dealButton, imageDotsAnimation, pricePerNight, priceText, textDiscount);
    }
    // getResourceName turns the failing numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
