/*
 * Abstract data-binding base for an offer list item. It holds final references to the item's views
 * and the protected variables that subclasses fill in. A subclass passes the views to this
 * constructor and implements the three setters that supply the offer, the expanded flag and the
 * click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.model.search.Offer;

public abstract class OfferItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView discountView;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * No abstract setter is declared for this field, so only subclasses can change it.
     */
    protected boolean highlighted;

    protected boolean expanded;

    protected View.OnClickListener clickListener;

    protected Offer offer;

    /**
     * Views arrive in a different order from the field declarations: title, icon, subtitle, price,
     * duration, date, container, discount, rating bar, footer. Subclasses must pass them in this
     * sequence, since swapping two TextViews would compile and put text in the wrong view.
     */
    protected OfferItemBinding(Object object, View view, int fieldCount, TextView textView, ImageView imageView, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, ConstraintLayout constraintLayout, TextView textView6,
            AppCompatRatingBar appCompatRatingBar, TextView textView7) {
        super(object, view, fieldCount);
        this.titleView = textView;
        this.iconView = imageView;
        this.subtitleView = textView2;
        this.priceView = textView3;
        this.durationView = textView4;
        this.dateView = textView5;
        this.container = constraintLayout;
        this.discountView = textView6;
        this.ratingBar = appCompatRatingBar;
        this.footerView = textView7;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setExpanded(boolean expanded);

    public abstract void setOffer(Offer offer);
}
