/*
 * Binds the share-booking bottom sheet: a toolbar, a divider, a card holding a QR code image,
 * booking code and last-name values with their labels, and a share-info text. inflate creates the
 * tree from the layout and passes its root to bind. bind looks up all nine child views by id in
 * declaration order and builds the binding only when every one is found. The root must be a
 * ConstraintLayout, and getRoot returns it with that type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout. bind casts the passed root to this type only after all nine lookups
   * succeed, so a root of another class shows up as a ClassCastException, not as a missing-id
   * error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar bottomSheetToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView qrCodeCardView;

  @NonNull
  public final AppCompatImageView qrCodeImage;

  @NonNull
  public final TextView textBookingCode;

  @NonNull
  public final TextView textBookingCodeLabel;

  @NonNull
  public final TextView textLastName;

  @NonNull
  public final TextView textLastNameLabel;

  @NonNull
  public final TextView textShareBookingInfo;

  private BottomSheetBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialToolbar bottomSheetToolbar, @NonNull final View divider,
      @NonNull final CardView qrCodeCardView, @NonNull final AppCompatImageView qrCodeImage,
      @NonNull final TextView textBookingCode, @NonNull final TextView textBookingCodeLabel,
      @NonNull final TextView textLastName, @NonNull final TextView textLastNameLabel,
      @NonNull final TextView textShareBookingInfo) {
    this.rootView = rootView;
    this.bottomSheetToolbar = bottomSheetToolbar;
    this.divider = divider;
    this.qrCodeCardView = qrCodeCardView;
    this.qrCodeImage = qrCodeImage;
    this.textBookingCode = textBookingCode;
    this.textBookingCodeLabel = textBookingCodeLabel;
    this.textLastName = textLastName;
    this.textLastNameLabel = textLastNameLabel;
    this.textShareBookingInfo = textShareBookingInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done
    // separately with addView, which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.bottom_sheet_share_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BottomSheetBinding.bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // The nine lookups run in sequence, and id is reassigned before each one so that after a break
    // it names the view that failed. If qrCodeImage is absent, the toolbar, divider and card are
    // found first, then the break leaves id as R.id.qrCodeImage and the remaining five are
    // skipped.
    missingId: {
      id = R.id.bottomSheetToolbar;
      final MaterialToolbar bottomSheetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is held as a plain View, so any view class with this id passes. For the typed
      // fields, a view of the wrong class fails the implicit cast at assignment with a
      // ClassCastException.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.qrCodeCardView;
      final CardView qrCodeCardView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeCardView == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      final AppCompatImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.textBookingCode;
      final TextView textBookingCode = ViewBindings.findChildViewById(rootView, id);
      if (textBookingCode == null) {
        break missingId;
      }

      id = R.id.textBookingCodeLabel;
      final TextView textBookingCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textBookingCodeLabel == null) {
        break missingId;
      }

      id = R.id.textLastName;
      final TextView textLastName = ViewBindings.findChildViewById(rootView, id);
      if (textLastName == null) {
        break missingId;
      }

      id = R.id.textLastNameLabel;
      final TextView textLastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLastNameLabel == null) {
        break missingId;
      }

      id = R.id.textShareBookingInfo;
      final TextView textShareBookingInfo = ViewBindings.findChildViewById(rootView, id);
      if (textShareBookingInfo == null) {
        break missingId;
      }

      // The root cast happens here, once every child has been found.
      return new BottomSheetBinding((ConstraintLayout) rootView, bottomSheetToolbar, divider,
          qrCodeCardView, qrCodeImage, textBookingCode, textBookingCodeLabel, textLastName,
          textLastNameLabel, textShareBookingInfo);
    }
    // Reached only through a break, with id still naming the first missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
