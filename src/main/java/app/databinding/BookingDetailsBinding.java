/*
 * Holds direct references to every view of the booking details layout, resolved once by ID under a
 * ConstraintLayout root. bind checks sixteen IDs, one after another, in a fixed order. The first
 * missing ID stops the walk and becomes the exception message, so a layout that only partly
 * matches never produces an instance. Most fields are TextViews. Two are ConstraintLayout Group
 * views, which change the visibility of the views they reference as one unit.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class BookingDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookingCodeLabel;

  @NonNull
  public final TextView bookingCodeTextView;

  /**
   * A Group draws nothing itself. Setting its visibility applies to every view it references, so
   * show or hide that block through the Group rather than one view at a time.
   */
  @NonNull
  public final Group checkInGroup;

  @NonNull
  public final TextView checkOutTitleTextView;

  @NonNull
  public final TextView checkOutTitleTextViewLabel;

  @NonNull
  public final TextView checkinTitleTextView;

  @NonNull
  public final TextView checkinTitleTextViewLabel;

  /**
   * Like checkInGroup, this is a Group, so its visibility setting spreads to all the views it
   * references.
   */
  @NonNull
  public final Group checkoutGroup;

  @NonNull
  public final TextView customerTextView;

  @NonNull
  public final TextView externalBookingIdTextView;

  @NonNull
  public final TextView externalBookingIdTitleTextView;

  @NonNull
  public final TextView guestsTextView;

  @NonNull
  public final TextView nightsTextView;

  @NonNull
  public final TextView textDurationLabel;

  @NonNull
  public final TextView textGuestsLabel;

  @NonNull
  public final TextView textReservedForLabel;

  /**
   * Only bind calls this constructor, after all sixteen lookups have succeeded, so every public
   * field is non-null for the whole life of the instance.
   */
  private BookingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookingCodeLabel, @NonNull TextView bookingCodeTextView,
      @NonNull Group checkInGroup, @NonNull TextView checkOutTitleTextView,
      @NonNull TextView checkOutTitleTextViewLabel, @NonNull TextView checkinTitleTextView,
      @NonNull TextView checkinTitleTextViewLabel, @NonNull Group checkoutGroup,
      @NonNull TextView customerTextView, @NonNull TextView externalBookingIdTextView,
      @NonNull TextView externalBookingIdTitleTextView, @NonNull TextView guestsTextView,
      @NonNull TextView nightsTextView, @NonNull TextView textDurationLabel,
      @NonNull TextView textGuestsLabel, @NonNull TextView textReservedForLabel) {
    this.rootView = rootView;
    this.bookingCodeLabel = bookingCodeLabel;
    this.bookingCodeTextView = bookingCodeTextView;
    this.checkInGroup = checkInGroup;
    this.checkOutTitleTextView = checkOutTitleTextView;
    this.checkOutTitleTextViewLabel = checkOutTitleTextViewLabel;
    this.checkinTitleTextView = checkinTitleTextView;
    this.checkinTitleTextViewLabel = checkinTitleTextViewLabel;
    this.checkoutGroup = checkoutGroup;
    this.customerTextView = customerTextView;
    this.externalBookingIdTextView = externalBookingIdTextView;
    this.externalBookingIdTitleTextView = externalBookingIdTitleTextView;
    this.guestsTextView = guestsTextView;
    this.nightsTextView = nightsTextView;
    this.textDurationLabel = textDurationLabel;
    this.textGuestsLabel = textGuestsLabel;
    this.textReservedForLabel = textReservedForLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The cast at the end throws ClassCastException otherwise,
   * and only after all sixteen lookups have passed.
   */
  @NonNull
  public static BookingDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID in id before it searches, so the order of the steps decides which
      // ID is reported when several are missing. For example, with both checkInGroup and
      // nightsTextView absent, the message names checkInGroup, because it is looked up first.
      id = R.id.bookingCodeLabel;
      // The generic lookup casts to the declared type. A view that has the right ID but a
      // different class fails here with ClassCastException, not with the missing-ID message.
      TextView bookingCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingCodeLabel == null) {
        break missingId;
      }

      id = R.id.bookingCodeTextView;
      TextView bookingCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingCodeTextView == null) {
        break missingId;
      }

      id = R.id.checkInGroup;
      // The view with this ID must be a Group, or the assignment throws, as with the TextViews.
      Group checkInGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkInGroup == null) {
        break missingId;
      }

      id = R.id.checkOutTitleTextView;
      TextView checkOutTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkOutTitleTextView == null) {
        break missingId;
      }

      id = R.id.checkOutTitleTextViewLabel;
      TextView checkOutTitleTextViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkOutTitleTextViewLabel == null) {
        break missingId;
      }

      id = R.id.checkinTitleTextView;
      TextView checkinTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkinTitleTextView == null) {
        break missingId;
      }

      id = R.id.checkinTitleTextViewLabel;
      TextView checkinTitleTextViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkinTitleTextViewLabel == null) {
        break missingId;
      }

      id = R.id.checkoutGroup;
      Group checkoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkoutGroup == null) {
        break missingId;
      }

      id = R.id.customerTextView;
      TextView customerTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerTextView == null) {
        break missingId;
      }

      id = R.id.externalBookingIdTextView;
      TextView externalBookingIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (externalBookingIdTextView == null) {
        break missingId;
      }

      id = R.id.externalBookingIdTitleTextView;
      TextView externalBookingIdTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (externalBookingIdTitleTextView == null) {
        break missingId;
      }

      id = R.id.guestsTextView;
      TextView guestsTextView = ViewBindings.findChildViewById(rootView, id);
      if (guestsTextView == null) {
        break missingId;
      }

      id = R.id.nightsTextView;
      TextView nightsTextView = ViewBindings.findChildViewById(rootView, id);
      if (nightsTextView == null) {
        break missingId;
      }

      id = R.id.textDurationLabel;
      TextView textDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDurationLabel == null) {
        break missingId;
      }

      id = R.id.textGuestsLabel;
      TextView textGuestsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textGuestsLabel == null) {
        break missingId;
      }

      id = R.id.textReservedForLabel;
      TextView textReservedForLabel = ViewBindings.findChildViewById(rootView, id);
      if (textReservedForLabel == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Most parameters are
      // TextView, so swapping two of them would still compile and would quietly connect the wrong
      // views.
      return new BookingDetailsBinding((ConstraintLayout) rootView, bookingCodeLabel,
          bookingCodeTextView, checkInGroup, checkOutTitleTextView, checkOutTitleTextViewLabel,
          checkinTitleTextView, checkinTitleTextViewLabel, checkoutGroup, customerTextView,
          externalBookingIdTextView, externalBookingIdTitleTextView, guestsTextView, nightsTextView,
          textDurationLabel, textGuestsLabel, textReservedForLabel);
    }
    // This line is reached only through a break, with id still set to the ID that failed.
    // getResourceName gives its full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
