/*
 * Keeps a call-to-action row under a ConstraintLayout in step with two variables: an Offer whose
 * display name fills the label, and a click listener for the button. Each setter stores its value,
 * marks a dirty bit under the object lock and requests a rebind. executeBindings later takes the
 * bits and pushes only the changed values to the views. setVariable routes the same numeric ids
 * the setters report, so callers may use either path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.model.search.Offer;

import app.analytics.OfferTextFormatter;

public class CtaLayoutBinding extends OfferItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 marks the offer, bit 2 the listener and bit 4 a full refresh. The constructor's
     * invalidateAll replaces this starting value with 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CtaLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root, 1 the label and 2 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CtaLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (MaterialButton) bindings[2]);
        this.labelTextView.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setOffer(@Nullable Offer offer) {
        this.mOffer = offer;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a setter running meanwhile leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Offer offer = this.mOffer;
        View.OnClickListener clickListener = this.mClickListener;
        // Masks 5 and 6 add the full-refresh bit to each variable's own bit. After only setOffer
        // the flags are 1, so 1 & 5 updates the label while 1 & 6 leaves the listener alone. After
        // invalidateAll the flags are 4, and both masks match.
        long offerDirty = dirtyFlags & 5L;
        long clickListenerDirty = 6L & dirtyFlags;
        String displayName = null;
        if (offerDirty != 0L) {
            displayName = OfferTextFormatter.getDisplayName(offer);
        }

        if (offerDirty != 0L) {
            TextViewBindingAdapter.setText(this.labelTextView, displayName);
        }

        if (clickListenerDirty != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (56 == variableId) {
            this.setOffer((Offer) variable);
        } else if (26 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
