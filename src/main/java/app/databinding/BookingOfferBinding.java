/*
 * Holds typed references to the five views of the past-and-cancelled booking offer item so callers
 * do not repeat id lookups. inflate builds the view tree from that layout, optionally adds it to a
 * parent, and hands the root to bind. bind resolves each id under the root in a fixed order and
 * either returns a fully populated binding or throws, naming the first id it could not find. The
 * root is kept as a plain View, so any root view class is accepted.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookingOfferBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns this same instance for callers to attach or display.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bookingDetailsLocationTextView;

  @NonNull
  public final TextView bookingDetailsTextView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView offerImageView;

  @NonNull
  public final TextView offerTitleTextView;

  private BookingOfferBinding(@NonNull final View rootView,
      @NonNull final TextView bookingDetailsLocationTextView,
      @NonNull final TextView bookingDetailsTextView, @NonNull final CardView cardView,
      @NonNull final ImageView offerImageView, @NonNull final TextView offerTitleTextView) {
    this.rootView = rootView;
    this.bookingDetailsLocationTextView = bookingDetailsLocationTextView;
    this.bookingDetailsTextView = bookingDetailsTextView;
    this.cardView = cardView;
    this.offerImageView = offerImageView;
    this.offerTitleTextView = offerTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingOfferBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater always gets false here, so it returns the item root itself rather than the
    // parent. The parent only supplies matching layout params. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.item_booking_offer_past_and_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BookingOfferBinding.bind(root);
  }

  @NonNull
  public static BookingOfferBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Each lookup is checked before the next one runs, and the first null breaks out, so only the
    // first missing id is reported even when several are absent. For example, with cardView
    // missing, id holds R.id.cardView and offerImageView and offerTitleTextView are never
    // searched.
    missingId: {
      id = R.id.bookingDetailsLocationTextView;
      final TextView bookingDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsLocationTextView == null) {
        break missingId;
      }

      id = R.id.bookingDetailsTextView;
      final TextView bookingDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsTextView == null) {
        break missingId;
      }

      id = R.id.cardView;
      final CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.offerImageView;
      final ImageView offerImageView = ViewBindings.findChildViewById(rootView, id);
      if (offerImageView == null) {
        break missingId;
      }

      id = R.id.offerTitleTextView;
      final TextView offerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleTextView == null) {
        break missingId;
      }

      return new BookingOfferBinding(rootView, bookingDetailsLocationTextView, bookingDetailsTextView,
          cardView, offerImageView, offerTitleTextView);
    }
    // getResourceName turns the id int into its package:type/entry name for the message. If the id
    // is unknown to these resources it throws Resources.NotFoundException instead.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
