/*
 * Keeps an offer card's views in step with four bound values through data binding: a compact
 * state, an Offer, a selected flag and a click listener. Each setter stores its value, sets that
 * value's dirty bit under the object's lock and requests a rebind. executeBindings then takes and
 * clears the bits and updates only the views that depend on what changed. The texts come from
 * OfferTextFormatter calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.model.search.Offer;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics.OfferTextFormatter;

public class OfferDetailsBinding2 extends OfferDetailBindingBase {

    /**
     * Both are set to null: the layout has no included layouts and no extra ids for mapBindings to
     * map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Dirty flags: 0x1 compact state, 0x2 offer, 0x4 selected, 0x8 click listener, 0x10 everything.
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleTextView;
    private final TextView priceTextView;
    private final TextView providerTextView;
    private final TextView bookableTextView;
    private final TextView descriptionTextView;
    private final MaterialButton detailsButton;
    private final MaterialButton bookButton;

    public OfferDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a nine-slot array from the root. Slot 0 is the root layout and slots 1
        // to 8 hold the other views, which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OfferDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view in slot 5 goes to the base class; it is the only one of the nine slots not
        // assigned to a field of this class.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView = (TextView) bindings[1];
        this.titleTextView.setTag(null);
        this.priceTextView = (TextView) bindings[2];
        this.priceTextView.setTag(null);
        this.providerTextView = (TextView) bindings[3];
        this.providerTextView.setTag(null);
        this.bookableTextView = (TextView) bindings[4];
        this.bookableTextView.setTag(null);
        this.descriptionTextView = (TextView) bindings[6];
        this.descriptionTextView.setTag(null);
        this.detailsButton = (MaterialButton) bindings[7];
        this.detailsButton.setTag(null);
        this.bookButton = (MaterialButton) bindings[8];
        this.bookButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the everything bit and requests a rebind, so the first pass fills every view even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for these four ids; any other id leaves the binding untouched and
        // returns false. The Boolean values are unboxed into boolean parameters, so passing null
        // for id 48 or 25 throws NullPointerException.
        if (48 == variableId) {
            setCompactState((Boolean) variable);
        }
        else if (56 == variableId) {
            setOffer((Offer) variable);
        }
        else if (25 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (10 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // Each setter stores the value before marking it dirty, so a pass started by requestRebind
        // reads the new value. The bit is set under the same lock executeBindings uses to take the
        // flags.
        this.mOnClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setSelected(boolean selected) {
        // The selected value is kept in mIsAvailable, which executeBindings reads back as
        // isSelected.
        this.mIsAvailable = selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setCompactState(boolean compactState) {
        // The compact state is kept in mIsExpanded, which executeBindings reads back as
        // offerCompactState.
        this.mIsExpanded = compactState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setOffer(Offer offer) {
        this.mOffer = offer;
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
        // Taking and clearing the flags under the lock means a setter called while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean offerCompactState = mIsExpanded;
        Offer offer = this.mOffer;
        boolean isSelected = mIsAvailable;
        View.OnClickListener clickListener = this.mOnClickListener;
        java.lang.String offerProviderShortName = null;
        java.lang.String offerGetSizeAndGuestsText = null;
        java.lang.String priceWithNightText = null;
        int exactPriceVisibility = 0;
        java.lang.Boolean offerIsExpressBookable = null;
        boolean isExpressBookableBooleanTrue = false;
        int isExpressBookableViewVISIBLEViewGONE = 0;
        Offer.Provider offerGetProvider = null;
        java.lang.String ctaText = null;
        int intOfferCompactStateViewGONEViewVISIBLE = 0;
        int intOfferCompactStateViewVISIBLEViewGONE = 0;
        java.lang.String getSelectedPriceTextOfferVoidInstanceAfterOfferData = null;
        boolean isExactPriceOfferData = false;

        // 0x17 covers every bit except the click listener. A change to the listener alone (0x8)
        // skips this block and only rebinds the button listeners below.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x11L) != 0) {
                if(offerCompactState) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

            if ((dirtyFlags & 0x11L) != 0) {
                // compact state: book button shown, details button hidden
                intOfferCompactStateViewGONEViewVISIBLE = offerCompactState ? View.VISIBLE : View.GONE;
                intOfferCompactStateViewVISIBLEViewGONE = offerCompactState ? View.GONE : View.VISIBLE;
            }

            // Offer-derived values are recomputed only when the offer changed or on a full rebind.
            // If only the selected flag changed (0x4), these locals keep their defaults, and they
            // are not applied because the 0x12 block below is skipped too.
            if ((dirtyFlags & 0x12L) != 0) {
                isExactPriceOfferData = OfferTextFormatter.isExactPrice(offer);
                offerGetSizeAndGuestsText = OfferTextFormatter.getSizeAndGuestsText(getRoot().getContext(), offer);
                priceWithNightText = OfferTextFormatter.getPriceWithNight(getRoot().getContext(), offer);
                if((dirtyFlags & 0x12L) != 0) {
                    if(isExactPriceOfferData) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // With a null offer, the provider and express-bookable values stay null. safeUnbox
                // turns null into false, so the price view is hidden and the title view gets null
                // text.
                offerGetProvider = offer != null ? offer.getProvider() : null;
                offerIsExpressBookable = offer != null ? offer.isExpressBookable() : null;

                // An exact price makes the bookable view INVISIBLE, which keeps its space in the
                // layout, unlike GONE.
                exactPriceVisibility = isExactPriceOfferData ? View.INVISIBLE : View.VISIBLE;
                isExpressBookableBooleanTrue = ViewDataBinding.safeUnbox(offerIsExpressBookable);
                if((dirtyFlags & 0x12L) != 0) {
                    if(isExpressBookableBooleanTrue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if (offerGetProvider != null) {
                    offerProviderShortName = offerGetProvider.getShortName();
                }
                isExpressBookableViewVISIBLEViewGONE = isExpressBookableBooleanTrue ? View.VISIBLE : View.GONE;
            }
            // These two texts depend on offer, selected flag and compact state together, so any of
            // those bits or the everything bit rebuilds them. For example, setSelected(true) alone
            // gives flags 0x4 and recomputes only these texts.
            ctaText = OfferTextFormatter.getCtaText(getRoot().getContext(), offer, isSelected, offerCompactState);
            getSelectedPriceTextOfferVoidInstanceAfterOfferData = OfferTextFormatter.getSelectedPriceText(getRoot().getContext(), isSelected, offerCompactState, offer);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, offerProviderShortName);
            this.priceTextView.setVisibility(isExpressBookableViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.providerTextView, offerGetSizeAndGuestsText);
            this.bookableTextView.setVisibility(exactPriceVisibility);
            TextViewBindingAdapter.setText(this.descriptionTextView, priceWithNightText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both buttons share one listener; a null listener removes it from both.
            this.detailsButton.setOnClickListener(clickListener);
            this.bookButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Both buttons receive the same text; the visibility block below decides which one
            // shows.
            TextViewBindingAdapter.setText(this.detailsButton, ctaText);
            TextViewBindingAdapter.setText(this.bookButton, ctaText);
            TextViewBindingAdapter.setText(this.titleText, getSelectedPriceTextOfferVoidInstanceAfterOfferData);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The two visibilities are opposites, so exactly one button is visible; with
            // compactState false, the details button shows and the book button is GONE.
            this.detailsButton.setVisibility(intOfferCompactStateViewVISIBLEViewGONE);
            this.bookButton.setVisibility(intOfferCompactStateViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, including the initial all-ones value before the first
        // pass.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them, because the everything bit alone
            // already makes every block in executeBindings run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
