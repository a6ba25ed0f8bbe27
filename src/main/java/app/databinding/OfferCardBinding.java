/*
 * Binds the grid offer row. mapBindings collects the root and three tagged views, and setVariable
 * stores each known variable and schedules a rebind. executeBindings writes the offer's name and
 * price label, picks the heart drawable, and attaches the like and card listeners. Fields such as
 * offer and isFavorite belong to TripOfferGridRowBinding, and the dirty flag is only all or
 * nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brarivia.brarivia.model.search.Offer;
import com.brarivia.brarivia.ui.ViewBindingAdapters;

import app.analytics.OfferTextFormatter;

/**
 * Binding for row_trip_offer_grid_new, the tablet grid variant of the trip offer row. Variable
 * ids as set by TripOfferCard: 56 offer, 25 trip dates valid, 51 liked, 18 card click, 67 image
 * click, 50 like click.
 */
public class OfferCardBinding extends TripOfferGridRowBinding {

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public OfferCardBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root and the three tagged views binding_1 to binding_3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private OfferCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types at slots 1 to 3 of the mapped array; a mismatch
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (TextView) bindings[3],
                (TextView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        // Each tagged view's tag is cleared once mapBindings has read it.
        rootLayout.setTag(null);
        likeButton.setTag(null);
        priceText.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (56 == variableId) {
            offer = (Offer) variable;
        } else if (25 == variableId) {
            isExpanded = (Boolean) variable;
        } else if (51 == variableId) {
            isFavorite = (Boolean) variable;
        } else if (18 == variableId) {
            onCardClick = (View.OnClickListener) variable;
        } else if (67 == variableId) {
            // The grid row has no image view; the image (remove) listener is kept but not attached.
            onItemClick = (View.OnClickListener) variable;
        } else if (50 == variableId) {
            onLikeClick = (View.OnClickListener) variable;
        } else {
            // Unknown ids return false without touching the dirty flag or requesting a rebind.
            return false;
        }
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Notifies observers of this binding that the variable changed, then schedules
        // executeBindings through requestRebind.
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the views are written, so a setVariable that arrives
            // during the writes marks the binding dirty again.
            dirtyFlags = 0;
        }
        // Every variable change rebinds all three views; the layout is small enough.
        TextViewBindingAdapter.setText(titleText, OfferTextFormatter.getDisplayName(offer));
        // The price label gets the root's context and isExpanded, the value set under id 25.
        TextViewBindingAdapter.setText(priceText,
                OfferTextFormatter.getPriceLabel(getRoot().getContext(), offer, isExpanded));
        ViewBindingAdapters.setImageDrawableName(likeButton,
                isFavorite ? "ic_favorite_tinted" : "ic_favorite_border");
        likeButton.setOnClickListener(onLikeClick);
        // A null listener stored through setVariable leaves the root with no click listener.
        rootLayout.setOnClickListener(onCardClick);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
