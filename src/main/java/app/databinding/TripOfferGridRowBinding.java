/*
 * Abstract data binding for a trip offer row that exposes like button, price and title views. Its
 * bindable fields hold the Offer, favourite and expanded flags, a column count, and listeners for
 * like, share, card, details and item taps. The three-argument inflate calls the four-argument one
 * with the default binding component. That overload inflates R.layout.row_trip_offer_grid_new
 * through inflateInternal and passes parent and attachToParent through.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.search.Offer;

public abstract class TripOfferGridRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected Offer offer;

  @Bindable
  protected boolean isFavorite;

  @Bindable
  protected boolean isExpanded;

  @Bindable
  protected View.OnClickListener onLikeClick;

  @Bindable
  protected View.OnClickListener onShareClick;

  @Bindable
  protected View.OnClickListener onCardClick;

  @Bindable
  protected View.OnClickListener onDetailsClick;

  @Bindable
  protected View.OnClickListener onItemClick;

  /**
   * A primitive, like the two boolean flags, so it reads 0 (and the flags read false) until a
   * value is stored.
   */
  @Bindable
  protected int columnCount;

  protected TripOfferGridRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageButton likeButton, @NonNull TextView priceText, @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeButton = likeButton;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @NonNull
  public static TripOfferGridRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripOfferGridRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_trip_offer_grid_new, parent, attachToParent, component);
  }
}
