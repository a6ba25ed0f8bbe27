/*
 * Wraps a reservation-info layout rooted at a ConstraintLayout and exposes a title, guest info
 * text and label, a cancelled-booking text, three MaterialTextView actions and three
 * MaterialDivider separators. The static bind method resolves all ten children in a fixed order
 * and builds the binding only if every one is found. The first absent id ends the search and is
 * reported by resource name in a NullPointerException. Callers supply a view that is already
 * inflated.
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

public final class ReservationInfoBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelledBookingText;

  /**
   * The three dividers are typed MaterialDivider, so bind fails with ClassCastException if a view
   * of another type carries one of their ids.
   */
  @NonNull
  public final MaterialDivider dividerViewGuests;

  @NonNull
  public final MaterialDivider dividerViewReservation;

  @NonNull
  public final MaterialDivider dividerViewShareButton;

  @NonNull
  public final TextView reservationGuestsInfo;

  @NonNull
  public final TextView reservationGuestsInfoLabel;

  @NonNull
  public final TextView reservationInfoTitle;

  /**
   * The three actions are MaterialTextView fields, so a plain TextView under these ids would fail
   * the cast in bind; the four TextView fields also accept a MaterialTextView, which extends
   * TextView.
   */
  @NonNull
  public final MaterialTextView shareBookingDetailsButton;

  @NonNull
  public final MaterialTextView viewCancellationDetailsButton;

  @NonNull
  public final MaterialTextView viewReservationButton;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ReservationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelledBookingText, @NonNull MaterialDivider dividerViewGuests,
      @NonNull MaterialDivider dividerViewReservation,
      @NonNull MaterialDivider dividerViewShareButton, @NonNull TextView reservationGuestsInfo,
      @NonNull TextView reservationGuestsInfoLabel, @NonNull TextView reservationInfoTitle,
      @NonNull MaterialTextView shareBookingDetailsButton,
      @NonNull MaterialTextView viewCancellationDetailsButton,
      @NonNull MaterialTextView viewReservationButton) {
    this.rootView = rootView;
    this.cancelledBookingText = cancelledBookingText;
    this.dividerViewGuests = dividerViewGuests;
    this.dividerViewReservation = dividerViewReservation;
    this.dividerViewShareButton = dividerViewShareButton;
    this.reservationGuestsInfo = reservationGuestsInfo;
    this.reservationGuestsInfoLabel = reservationGuestsInfoLabel;
    this.reservationInfoTitle = reservationInfoTitle;
    this.shareBookingDetailsButton = shareBookingDetailsButton;
    this.viewCancellationDetailsButton = viewCancellationDetailsButton;
    this.viewReservationButton = viewReservationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was absent.
    int id;
    // A break jumps past the return straight to the throw; the block can only end by return or by
    // break.
    missingId: {
      id = R.id.cancelledBookingText;
      TextView cancelledBookingText = ViewBindings.findChildViewById(rootView, id);
      if (cancelledBookingText == null) {
        break missingId;
      }

      // Order decides the error: if cancelledBookingText is present and the guests and reservation
      // dividers are both absent, the message names dividerViewGuests because it is looked up
      // first.
      id = R.id.dividerViewGuests;
      MaterialDivider dividerViewGuests = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewGuests == null) {
        break missingId;
      }

      id = R.id.dividerViewReservation;
      MaterialDivider dividerViewReservation = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewReservation == null) {
        break missingId;
      }

      id = R.id.dividerViewShareButton;
      MaterialDivider dividerViewShareButton = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewShareButton == null) {
        break missingId;
      }

      id = R.id.reservationGuestsInfo;
      TextView reservationGuestsInfo = ViewBindings.findChildViewById(rootView, id);
      if (reservationGuestsInfo == null) {
        break missingId;
      }

      id = R.id.reservationGuestsInfoLabel;
      TextView reservationGuestsInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (reservationGuestsInfoLabel == null) {
        break missingId;
      }

      id = R.id.reservationInfoTitle;
      TextView reservationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (reservationInfoTitle == null) {
        break missingId;
      }

      id = R.id.shareBookingDetailsButton;
      MaterialTextView shareBookingDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (shareBookingDetailsButton == null) {
        break missingId;
      }

      id = R.id.viewCancellationDetailsButton;
      MaterialTextView viewCancellationDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCancellationDetailsButton == null) {
        break missingId;
      }

      id = R.id.viewReservationButton;
      MaterialTextView viewReservationButton = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all ten lookups.
      return new ReservationInfoBinding((ConstraintLayout) rootView, cancelledBookingText,
          dividerViewGuests, dividerViewReservation, dividerViewShareButton, reservationGuestsInfo,
          reservationGuestsInfoLabel, reservationInfoTitle, shareBookingDetailsButton,
          viewCancellationDetailsButton, viewReservationButton);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
