/*
 * Data binding that shows one offer: provider name, a badge, a price, express label and icon, a
 * title, and two buttons that share text and listener. Each of the four setters, or setVariable by
 * variable ID, stores a value in an inherited field, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the bits under the instance lock and rewrites
 * only the views whose inputs changed. invalidateAll sets bit 0x10, which every mask in
 * executeBindings includes, so the first pass after construction writes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.model.search.Offer;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics.OfferTextFormatter;

/**
 * Data binding of an offer: provider, price, express booking hints and the two action buttons.
 */
public class OfferDetailsBinding extends OfferDetailBindingBase  {
// Included Layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

// Views
    private final LinearLayout contentLayout;
    private final TextView providerName;
    private final TextView providerBadge;
    private final TextView priceLabel;
    private final TextView expressLabel;
    private final TextView expressIcon;
    private final MaterialButton primaryButton;
    private final MaterialButton secondaryButton;

// Values
    private static final android.util.SparseIntArray sViewsWithIds = null;

// Dirty Flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the nine views of the layout into an array; the private constructor
     * then assigns them by fixed index.
     */
    public OfferDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OfferDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count passed up is 0; bindings[5]
        // goes to the base constructor rather than to a field here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings finds the views through the tags the layout gives them; each tag is cleared
        // once its view is stored.
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.expressIcon = (android.widget.TextView) bindings[6];
        this.expressIcon.setTag(null);
        this.expressLabel = (android.widget.TextView) bindings[4];
        this.expressLabel.setTag(null);
        this.priceLabel = (android.widget.TextView) bindings[3];
        this.priceLabel.setTag(null);
        this.primaryButton = (com.google.android.material.button.MaterialButton) bindings[7];
        this.primaryButton.setTag(null);
        this.providerBadge = (android.widget.TextView) bindings[2];
        this.providerBadge.setTag(null);
        this.providerName = (android.widget.TextView) bindings[1];
        this.providerName.setTag(null);
        this.secondaryButton = (com.google.android.material.button.MaterialButton) bindings[8];
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x10 and requests the first rebind, so all views are
        // written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are dropped; this is harmless
                // because 0x10 alone makes executeBindings recompute every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-views bit 0x10, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable IDs map to setters: 48 expanded, 56 offer, 25 compact mode, 10 click listener.
        // The boolean casts unbox, so a null or non-Boolean value for 48 or 25 throws.
        if (48 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (56 == variableId) {
            setOffer((com.brarivia.brarivia.model.search.Offer) variable);
        }
        else if (25 == variableId) {
            setCompactMode((boolean) variable);
        }
        else if (10 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown IDs are left alone and reported with false, so the caller knows this binding
            // does not hold that variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own dirty bit under the lock, notifies the same ID
     * that setVariable uses, and asks for a rebind. Bit 0x8 affects only the two buttons'
     * listeners.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mOnClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Stores into mIsAvailable under bit 0x4, which feeds the button and title texts but no
     * visibility.
     */
    public void setCompactMode(boolean CompactMode) {
        this.mIsAvailable = CompactMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setExpanded(boolean Expanded) {
        this.mIsExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * A null offer is accepted: executeBindings then sets a null provider name and hides the
     * provider badge.
     */
    public void setOffer(@Nullable com.brarivia.brarivia.model.search.Offer Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs during this pass either lands
            // before the snapshot or leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isExpanded = this.mIsExpanded;
        com.brarivia.brarivia.model.search.Offer offer = this.mOffer;
        boolean isAvailable = this.mIsAvailable;
        android.view.View.OnClickListener onClickListener = this.mOnClickListener;
        java.lang.String providerShortName = null;
        int expressVisibility = 0;
        int secondaryButtonVisibility;
        java.lang.String priceText;
        int providerBadgeVisibility;
        java.lang.String buttonText;
        java.lang.String titleText;
        int primaryButtonVisibility;

        // flag bits: 0x1 expanded, 0x2 offer, 0x4 available, 0x8 click listener, 0x10 all
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if(isExpanded) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // Expansion swaps the buttons: isExpanded true shows secondaryButton and sets
            // primaryButton GONE; false does the opposite.
            if ((dirtyFlags & 0x11L) != 0) {
                secondaryButtonVisibility = isExpanded ? android.view.View.VISIBLE : android.view.View.GONE;
                primaryButtonVisibility = isExpanded ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            else {
                secondaryButtonVisibility = 0;
                primaryButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                boolean isExactPriceOffer = OfferTextFormatter.isExactPrice(offer);
                priceText = OfferTextFormatter.getPriceWithNight(getRoot().getContext(), offer);
                if((dirtyFlags & 0x12L) != 0) {
                    if(isExactPriceOffer) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                com.brarivia.brarivia.model.search.Offer.Provider offerProvider;
                java.lang.Boolean offerIsExpressBookable;
                if(offer != null) {
                    offerProvider = offer.getProvider();
                    offerIsExpressBookable = offer.isExpressBookable();
                }
                else {
                    offerProvider = null;
                    offerIsExpressBookable = null;
                }
                // An exact-price offer makes the express label and icon INVISIBLE, which keeps
                // their space; otherwise they are VISIBLE.
                int exactPriceVisibility = isExactPriceOffer ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                // safeUnbox maps a null Boolean to false, so a null offer or a null flag hides the
                // provider badge.
                boolean expressBookable = safeUnbox(offerIsExpressBookable);
                if((dirtyFlags & 0x12L) != 0) {
                    if(expressBookable) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if(offerProvider != null) {
                    providerShortName = offerProvider.getShortName();
                }
                providerBadgeVisibility = expressBookable ? android.view.View.VISIBLE : android.view.View.GONE;
                expressVisibility = exactPriceVisibility;
            }
            else {
                priceText = null;
                providerBadgeVisibility = 0;
            }
            // Button and title texts depend on offer, availability and expansion together, so any
            // of the bits 0x1, 0x2 or 0x4 reruns both formatters.
            buttonText = OfferTextFormatter.getCtaText(getRoot().getContext(), offer, isAvailable, isExpanded);
            titleText = OfferTextFormatter.getSelectedPriceText(getRoot().getContext(), isAvailable, isExpanded, offer);
        }
        else {
            providerShortName = null;
            titleText = null;
            buttonText = null;
            priceText = null;
            expressVisibility = 0;
            primaryButtonVisibility = 0;
            secondaryButtonVisibility = 0;
            providerBadgeVisibility = 0;
        }
        // Worked example: after only setOffer, the flags are 0x2. This block and the text block
        // below run, while the listener and button-visibility blocks are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.providerName, providerShortName);
            providerBadge.setVisibility(providerBadgeVisibility);
            TextViewBindingAdapter.setText(this.priceLabel, priceText);
            expressLabel.setVisibility(expressVisibility);
            expressIcon.setVisibility(expressVisibility);
        }
        // Both buttons share one listener, which is set only when it changed or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            primaryButton.setOnClickListener(onClickListener);
            secondaryButton.setOnClickListener(onClickListener);
        }
        // Both buttons get the same text; their visibility decides which one is shown.
        if ((dirtyFlags & 0x17L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, buttonText);
            TextViewBindingAdapter.setText(this.secondaryButton, buttonText);
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            primaryButton.setVisibility(primaryButtonVisibility);
            secondaryButton.setVisibility(secondaryButtonVisibility);
        }
    }
}
