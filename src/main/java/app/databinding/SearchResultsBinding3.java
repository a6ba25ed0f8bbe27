/*
 * Data-binding class for a search results screen that maps twelve view slots, including two
 * included layouts for an error view and an empty-search view. It drives visibility, text and
 * click listeners from five inputs. Each tracked setter stores its value in a base-class field,
 * ORs a dirty bit, notifies the property and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views whose mask overlaps them.
 * invalidateAll sets 0x800, a bit present in every mask, which forces a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brarivia.brarivia.R;

public class SearchResultsBinding3 extends SearchResultsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 7, the review frame, includes layout error into slot 9, and slot 8, the empty
        // frame, includes empty_search into slot 10; the appbar, found by id, goes to slot 11,
        // giving twelve slots with the root at 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(7, 
            new String[] {"error"},
            new int[] {9},
            new int[] {R.layout.error});
        sIncludes.setIncludes(8, 
            new String[] {"empty_search"},
            new int[] {10},
            new int[] {R.layout.empty_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 11);
    }
    // views
    private final android.widget.LinearLayout containerLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView countText;
    private final android.widget.TextView badgeText;
    private final android.widget.FrameLayout reviewFrame;
    private final ErrorBinding errorBinding;
    private final android.widget.FrameLayout emptyFrame;
    private final SingleButtonBinding emptySearchBinding;

    public SearchResultsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SearchResultsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base views without a slot in this layout are passed as null; slots 2 to 5 and 7 to 10,
        // which are not handed up, are kept in the private fields below.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , null
            , (android.widget.ImageButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , null
            );
        this.coordinatorLayout.setTag(null);
        this.backButton.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.countText = (android.widget.TextView) bindings[4];
        this.countText.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[5];
        this.badgeText.setTag(null);
        this.reviewFrame = (android.widget.FrameLayout) bindings[7];
        this.reviewFrame.setTag(null);
        this.errorBinding = (ErrorBinding) bindings[9];
        // Registers the included binding with this one as its container; invalidateAll,
        // hasPendingBindings and executeBindings below also forward to both included bindings.
        setContainedBinding(this.errorBinding);
        this.emptyFrame = (android.widget.FrameLayout) bindings[8];
        this.emptyFrame.setTag(null);
        this.emptySearchBinding = (SingleButtonBinding) bindings[10];
        setContainedBinding(this.emptySearchBinding);
        this.resultsList.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so invalidateAll overwrites the all-ones
        // mDirtyFlags with 0x800 and also invalidates both included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        errorBinding.invalidateAll();
        emptySearchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending here, even when this binding's
        // own bits are clear.
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        if (emptySearchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false. The boolean casts and the Integer passed to setSortMode unbox,
        // so a null for show-empty, show-error or sort mode throws NullPointerException.
        boolean variableSet = true;
        if (14 == variableId) {
            setCheckInDate((java.util.Date) variable);
        }
        else if (61 == variableId) {
            setOnCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else if (30 == variableId) {
            setOnRetryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (66 == variableId) {
            setSearchQuery((com.brarivia.brarivia.model.SearchQuery) variable);
        }
        else if (21 == variableId) {
            setOnSearchClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setCheckOutDate((java.util.Date) variable);
        }
        else if (69 == variableId) {
            setSortMode((java.lang.Integer) variable);
        }
        else if (31 == variableId) {
            setShowEmpty((boolean) variable);
        }
        else if (23 == variableId) {
            setOnBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (60 == variableId) {
            setOffersCount((java.lang.Integer) variable);
        }
        else if (32 == variableId) {
            setShowError((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only, with no dirty bit, notify or rebind, and executeBindings never reads this
     * field, so no view changes; setCheckOutDate below behaves the same way.
     */
    public void setCheckInDate(java.util.Date CheckInDate) {
        this.checkInDate = CheckInDate;
    }
    public void setCheckOutDate(java.util.Date CheckOutDate) {
        this.checkOutDate = CheckOutDate;
    }
    /**
     * Dirty bit 0x10. The listener, stored in onMapClick, becomes the click listener of the back
     * button and the container layout and decides the visibilities computed in the 0x810 block.
     */
    public void setOnSearchClickListener(android.view.View.OnClickListener OnSearchClickListener) {
        this.onMapClick = OnSearchClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Stores only; executeBindings does not read onBackClick, and no rebind is requested.
     */
    public void setOnBackClickListener(android.view.View.OnClickListener OnBackClickListener) {
        this.onBackClick = OnBackClickListener;
    }
    /**
     * Bit 0x4 reaches only the empty-search binding's click listener, through the 0x804 mask.
     */
    public void setOnRetryClickListener(android.view.View.OnClickListener OnRetryClickListener) {
        this.onRetryClick = OnRetryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x80 feeds the empty frame through mask 0x880 and the results list through mask 0xc80.
     */
    public void setShowEmpty(boolean ShowEmpty) {
        this.flagOne = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x400 feeds the review frame and container through mask 0xc00 and the results list
     * through mask 0xc80.
     */
    public void setShowError(boolean ShowError) {
        this.flagTwo = ShowError;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Stores into guestCount only, with no dirty bit and no rebind; executeBindings does not read
     * that field.
     */
    public void setOffersCount(java.lang.Integer OffersCount) {
        this.guestCount = OffersCount;
    }
    /**
     * Stores into onFilterClick only; no view is updated from it here.
     */
    public void setOnCloseClickListener(android.view.View.OnClickListener OnCloseClickListener) {
        this.onFilterClick = OnCloseClickListener;
    }
    /**
     * Stores only, with no dirty bit or rebind; executeBindings does not read searchQuery.
     */
    public void setSearchQuery(com.brarivia.brarivia.model.SearchQuery SearchQuery) {
        this.searchQuery = SearchQuery;
    }
    /**
     * Bit 0x40. The value is shown as a number in titleText and used as the plural quantity for
     * countText.
     */
    public void setSortMode(int SortMode) {
        this.sortMode = SortMode;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared under the lock, so a setter that runs meanwhile leaves its
            // bit for the next pass rather than losing it.
            mDirtyFlags = 0;
        }
        // Inputs are copied into locals, and each visibility or text local is computed under the
        // same mask that later applies it, so a default of 0 is never written to a view.
        android.view.View.OnClickListener onRetryClickListener = onRetryClick;
        android.view.View.OnClickListener onSearchClickListener = onMapClick;
        int sortMode = this.sortMode;
        boolean showEmpty = flagOne;
        boolean showError = flagTwo;
        int countVisibility = 0;
        int badgeVisibility = 0;
        int backButtonVisibility = 0;
        java.lang.String countString = null;
        java.lang.String rentalCountLabel = null;
        int emptyFrameVisibility = 0;
        int reviewFrameVisibility = 0;
        int containerVisibility = 0;
        int resultsListVisibility = 0;

        // Bits above 0x800 that this method ORs in record which branch was taken; the view writes
        // below test only masks built from the setter bits and 0x800.
        long searchFlags = dirtyFlags & 0x810L;
        if (searchFlags != 0) {
            boolean hasSearchListener = onSearchClickListener != null;
            if (searchFlags != 0) {
                if (hasSearchListener) {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x40000L;
                }
            }
            // with a search listener the count texts are hidden and the badge and back button shown
            countVisibility = hasSearchListener ? android.view.View.GONE : android.view.View.VISIBLE;
            badgeVisibility = hasSearchListener ? android.view.View.VISIBLE : android.view.View.GONE;
            // Without a listener the back button is INVISIBLE rather than GONE, so it keeps its
            // space in the layout.
            backButtonVisibility = hasSearchListener ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x840L) != 0) {
            countString = java.lang.Integer.toString(sortMode);
            // getQuantityString picks the plural form for sortMode in the current locale; for
            // example, in English 1 selects the one form and 3 selects the other form.
            rentalCountLabel = this.countText.getResources().getQuantityString(R.plurals.rental_count_label, sortMode);
        }
        long emptyFlags = dirtyFlags & 0x880L;
        if (emptyFlags != 0) {
            if (emptyFlags != 0) {
                if (showEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            emptyFrameVisibility = showEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        long errorFlags = dirtyFlags & 0xc80L;
        if (errorFlags != 0) {
            if (errorFlags != 0) {
                if (showError) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // Only a change to showError or a full pass reaches here, because a change to
            // showEmpty alone (0x80) lies outside 0xc00. For example, setShowError(true) makes the
            // review frame VISIBLE and the container GONE.
            if ((dirtyFlags & 0xc00L) != 0) {
                if (showError) {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x8000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x4000000L;
                }
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                reviewFrameVisibility = showError ? android.view.View.VISIBLE : android.view.View.GONE;
                containerVisibility = showError ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x100000L) != 0 && (dirtyFlags & 0x880L) != 0) {
            if (showEmpty) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
        }
        long listFlags = dirtyFlags & 0xc80L;
        if (listFlags != 0) {
            // the list is hidden while the empty or the error state is shown
            if (showError) {
                // This overwrites only the local copy, and the empty frame's visibility was
                // already computed above. With showError true and showEmpty false, the list is
                // GONE while the empty frame stays GONE.
                showEmpty = true;
            }
            if (listFlags != 0) {
                dirtyFlags |= showEmpty ? 0x2000000L : 0x1000000L;
            }
            resultsListVisibility = showEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.backButton.setOnClickListener(onSearchClickListener);
            this.backButton.setVisibility(backButtonVisibility);
            this.containerLayout.setOnClickListener(onSearchClickListener);
            this.titleText.setVisibility(countVisibility);
            this.countText.setVisibility(countVisibility);
            this.badgeText.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.containerLayout.setVisibility(containerVisibility);
            this.reviewFrame.setVisibility(reviewFrameVisibility);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, countString);
            TextViewBindingAdapter.setText(this.countText, rentalCountLabel);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.emptyFrame.setVisibility(emptyFrameVisibility);
        }
        // The retry listener goes to the empty-search binding, not to the error layout.
        if ((dirtyFlags & 0x804L) != 0) {
            this.emptySearchBinding.setClickListener(onRetryClickListener);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.resultsList.setVisibility(resultsListVisibility);
        }
        // The included bindings run their own pending work after this binding's views are set.
        executeBindingsOn(errorBinding);
        executeBindingsOn(emptySearchBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
