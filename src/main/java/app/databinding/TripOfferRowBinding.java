/*
 * Abstract data-binding type for the row_trip_offer_new layout. It exposes title, price and rating
 * texts, a favourite image button and a floating book button, and keeps protected variables (an
 * Offer, a display mode, favourite and booked flags and five click listeners) for the concrete
 * subclass to bind. Both static factories inflate the layout through
 * ViewDataBinding.inflateInternal; the plain inflate differs only by supplying the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.search.Offer;

public abstract class TripOfferRowBinding extends ViewDataBinding {

    public final TextView titleText;

    public final ImageButton favoriteButton;

    public final TextView priceText;

    public final TextView ratingText;

    public final FloatingActionButton bookButton;

    protected View.OnClickListener ratingClickListener;

    protected int displayMode;

    protected boolean isFavorite;

    protected boolean isBooked;

    protected Offer offer;

    protected View.OnClickListener favoriteClickListener;

    protected View.OnClickListener cardClickListener;

    protected View.OnClickListener bookClickListener;

    protected View.OnClickListener titleClickListener;

    protected TripOfferRowBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView titleText, ImageButton favoriteButton, TextView priceText, TextView ratingText, FloatingActionButton bookButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.favoriteButton = favoriteButton;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.bookButton = bookButton;
    }

    @NonNull
    public static TripOfferRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Delegates to the deprecated overload with whatever default component DataBindingUtil
        // currently holds.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TripOfferRowBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object bindingComponent) {
        // The runtime builds the concrete binding registered for this layout; generic inference
        // returns it typed as TripOfferRowBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_trip_offer_new, root, attachToRoot,
                bindingComponent);
    }
}
