/*
 * Concrete data binding for a photo card: six variables are stored into inherited fields, each
 * setter marking its own bit in mDirtyFlags, notifying observers and requesting a rebind.
 * executeBindings later snapshots and clears the flags under the lock, then pushes only the values
 * whose bits are set into the card's text views, image view and the root CardView's click
 * listener. invalidateAll sets a bit that every mask includes, so the first pass after
 * construction writes all views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brarivia.brarivia.ui.ViewBindingAdapters;
import com.joooonho.SelectableRoundedImageView;

public class OfferCardBinding2 extends PhotoCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * With no included layouts and no ID table, every slot of the bindings array comes from views
     * the layout tags for binding.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final CardView cardView;
    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll replaces it with 64.
     */
    private long mDirtyFlags = -1L;

    public OfferCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings returns a six-slot array; slot 0 is the root CardView and slots 1 to 5
        // become the image, detail, subtitle, title and badge views passed to the base
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, sViewsWithIds));
    }

    private OfferCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (SelectableRoundedImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5]);
        // Clearing the tags drops the data-binding markers once the views are mapped; setRootTag
        // then tags the root with this binding.
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.badgeView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean stored;
        if (3 == variableId) {
            setImageUrl((String) variable);
            stored = true;
        } else if (4 == variableId) {
            setTitle((String) variable);
            stored = true;
        } else if (2 == variableId) {
            setSubtitle((String) variable);
            stored = true;
        } else if (5 == variableId) {
            setRating((String) variable);
            stored = true;
        } else if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
            stored = true;
        } else if (6 != variableId) {
            stored = false;
        } else {
            setPriceLabel((String) variable);
            stored = true;
        }
        return stored;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // The flag is set under the same lock that executeBindings uses to read and clear
        // mDirtyFlags, so a set racing with a pending pass is not lost.
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setSubtitle(String subtitle) {
        ratingText = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setImageUrl(String imageUrl) {
        priceText = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setTitle(String title) {
        ownerName = title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setRating(String rating) {
        likedByText = rating;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setPriceLabel(String priceLabel) {
        likesCountText = priceLabel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String localReviewCount;
        String priceLabel;
        String imageUrl;
        String title;
        String subtitle;
        View.OnClickListener cardClickListener;
        // Snapshot and clear happen together under the lock: a setter running after this point
        // sets a fresh bit and triggers another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        imageUrl = priceText;
        title = ownerName;
        subtitle = ratingText;
        localReviewCount = likedByText;
        cardClickListener = clickListener;
        priceLabel = likesCountText;
        // Each mask is one setter's bit plus 64, the invalidateAll bit; e.g. 65 = 64 | 1 for the
        // image URL and 96 = 64 | 32 for the price label, so after invalidateAll every view is
        // refreshed, while a lone setTitle (bit 2) passes only the 66 test.
        boolean dirtyFlag = (65 & dirtyFlags) != 0;
        boolean dirtyFlag2 = (66 & dirtyFlags) != 0;
        boolean dirtyFlag3 = (72 & dirtyFlags) != 0;
        boolean dirtyFlag4 = (80 & dirtyFlags) != 0;
        boolean dirtyFlag5 = (96 & dirtyFlags) != 0;
        // 68 = 64 | 4, the bit set by setSubtitle plus the invalidateAll bit.
        if ((68 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if (dirtyFlag) {
            ViewBindingAdapters.setImageUrl(this.imageView, imageUrl);
        }
        if (dirtyFlag2) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        if (dirtyFlag3) {
            TextViewBindingAdapter.setText(this.detailView, localReviewCount);
        }
        if (dirtyFlag5) {
            TextViewBindingAdapter.setText(this.badgeView, priceLabel);
        }
        // Replaces any earlier listener on the card; a null value clears it.
        if (dirtyFlag4) {
            this.cardView.setOnClickListener(cardClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, including the 64 left by invalidateAll before the
            // first pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 64 alone satisfies every mask in executeBindings.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }
}
