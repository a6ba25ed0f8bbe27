/*
 * Binds a search results screen with a collapsing toolbar, date and guest pickers, a results list
 * and two included layouts, one for an empty search and one for an error. Each setter stores a
 * value in the base class, sets its dirty bit under the lock and requests a rebind.
 * executeBindings snapshots the bits and derives texts and visibilities only for the groups whose
 * bits are set. It then writes them to the views and runs both included bindings. Invalidation and
 * pending checks also reach the included bindings, so those are refreshed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.SearchQuery;

import java.util.Date;

import app.analytics.SearchQueryUtils;
import app.analytics.TextFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchResultsBinding2 extends SearchResultsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        // The 19 slots match the count given to mapBindings; the view in slot 9 hosts the error
        // include, bound into slot 14, and slot 10 hosts the empty_search include in slot 15.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(9,
                new String[] {"error"},
                new int[] {14},
                new int[] {R.layout.error});
        INCLUDES.setIncludes(10,
                new String[] {"empty_search"},
                new int[] {15},
                new int[] {R.layout.empty_search});
        // These three views are found by id rather than by tag and land in slots 16 to 18.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.coordinatorLayout, 16);
        VIEW_ID_MAP.put(R.id.appbar, 17);
        VIEW_ID_MAP.put(R.id.collapsing_toolbar, 18);
    }
    /**
     * The bits are 0x1 checkInDate, 0x2 retry listener, 0x4 search query, 0x8 flagOne, 0x10 guest
     * count, 0x20 flagTwo, 0x40 filter listener, 0x100 checkOutDate, 0x400 back listener and 0x800
     * full invalidation; higher bits are set only inside executeBindings to record which branch a
     * null check or flag took.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout contentLayout2;
    private final FrameLayout resultsContainer;
    private final SingleButtonBinding emptySearchBinding;
    private final TextView queryTextView;
    private final Button queryButton;
    private final TextView startDateTextView;
    private final Button startDateButton;
    private final TextView endDateTextView;
    private final Button endDateButton;
    private final TextView guestsTextView;
    private final Button searchButton;
    private final FrameLayout guestsContainer;
    private final ErrorBinding errorBinding;

    public SearchResultsBinding2(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 19, INCLUDES, VIEW_ID_MAP));
    }
    private SearchResultsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the app bar, collapsing toolbar and coordinator from the id map, plus
        // contentLayout, resultsList and toolbar from tagged slots 11, 1 and 2.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[17]
            , (CollapsingToolbarLayout) bindings[18]
            , (CoordinatorLayout) bindings[16]
            , (LinearLayout) bindings[11]
            , null
            , (RecyclerView) bindings[1]
            , (Toolbar) bindings[2]
            );
        this.contentLayout.setTag(null);
        this.contentLayout2 = (LinearLayout) bindings[0];
        this.contentLayout2.setTag(null);
        this.resultsContainer = (FrameLayout) bindings[10];
        this.resultsContainer.setTag(null);
        this.emptySearchBinding = (SingleButtonBinding) bindings[15];
        setContainedBinding(this.emptySearchBinding);
        this.queryTextView = (TextView) bindings[12];
        this.queryTextView.setTag(null);
        this.queryButton = (Button) bindings[13];
        this.queryButton.setTag(null);
        this.startDateTextView = (TextView) bindings[3];
        this.startDateTextView.setTag(null);
        this.startDateButton = (Button) bindings[4];
        this.startDateButton.setTag(null);
        this.endDateTextView = (TextView) bindings[5];
        this.endDateTextView.setTag(null);
        this.endDateButton = (Button) bindings[6];
        this.endDateButton.setTag(null);
        this.guestsTextView = (TextView) bindings[7];
        this.guestsTextView.setTag(null);
        this.searchButton = (Button) bindings[8];
        this.searchButton.setTag(null);
        this.guestsContainer = (FrameLayout) bindings[9];
        this.guestsContainer.setTag(null);
        this.errorBinding = (ErrorBinding) bindings[14];
        setContainedBinding(this.errorBinding);
        this.resultsList.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // invalidateAll comes after every field is assigned because it also invalidates both
        // included bindings, which must already be set.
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

    /**
     * Work is pending if this binding has bits set or either included binding has pending work;
     * only this binding's own flags are read under its lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Unknown ids return false. Boolean values are unboxed into boolean setters, so a null
        // there throws NullPointerException, while setPersons takes Integer and accepts null.
        boolean variableSet = true;
        if (14 == variableId) {
            setCheckoutDate((java.util.Date) variable);
        }
        else if (30 == variableId) {
            setOnRetryClick((android.view.View.OnClickListener) variable);
        }
        else if (66 == variableId) {
            setSearchQuery((com.brarivia.brarivia.model.SearchQuery) variable);
        }
        else if (31 == variableId) {
            setEmptySearchContainer1((Boolean) variable);
        }
        else if (60 == variableId) {
            setPersons((java.lang.Integer) variable);
        }
        else if (32 == variableId) {
            setEmptySearchContainer2((Boolean) variable);
        }
        else if (61 == variableId) {
            setSearchFieldRequests((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setMapSearchField((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setDate((java.util.Date) variable);
        }
        else if (69 == variableId) {
            setResultCount((Integer) variable);
        }
        else if (23 == variableId) {
            setOnDateClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored in checkInDate, which executeBindings shows in startDateTextView.
     */
    public void setCheckoutDate(java.util.Date CheckoutDate) {
        this.checkInDate = CheckoutDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * The value is stored in checkOutDate, which is shown in endDateTextView.
     */
    public void setDate(java.util.Date Date) {
        this.checkOutDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Only stores the listener: no dirty bit, notification or rebind follows, and setResultCount
     * below does the same with sortMode.
     */
    public void setMapSearchField(android.view.View.OnClickListener MapSearchField) {
        this.onMapClick = MapSearchField;
    }
    /**
     * The value is stored in onBackClick, which executeBindings sets on both date buttons.
     */
    public void setOnDateClick(android.view.View.OnClickListener OnDateClick) {
        this.onBackClick = OnDateClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * The retry listener goes to the empty search include and to queryButton.
     */
    public void setOnRetryClick(android.view.View.OnClickListener OnRetryClick) {
        this.onRetryClick = OnRetryClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * flagOne controls resultsContainer and, together with flagTwo, the main content.
     */
    public void setEmptySearchContainer1(boolean EmptySearchContainer1) {
        this.flagOne = EmptySearchContainer1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * flagTwo controls guestsContainer and also hides the main content.
     */
    public void setEmptySearchContainer2(boolean EmptySearchContainer2) {
        this.flagTwo = EmptySearchContainer2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * A null count is shown as 0 because executeBindings unboxes it with safeUnbox.
     */
    public void setPersons(java.lang.Integer Persons) {
        this.guestCount = Persons;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * The value is stored in onFilterClick, which ends up on searchButton.
     */
    public void setSearchFieldRequests(android.view.View.OnClickListener SearchFieldRequests) {
        this.onFilterClick = SearchFieldRequests;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setSearchQuery(com.brarivia.brarivia.model.SearchQuery SearchQuery) {
        this.searchQuery = SearchQuery;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setResultCount(int ResultCount) {
        this.sortMode = ResultCount;
    }

    /**
     * Because zero local fields are passed to the base, no observed field exists, so no field
     * change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits in one locked step means setters that run during this pass
        // mark work for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Date checkoutDate = this.checkInDate;
        View.OnClickListener onRetryClick = this.onRetryClick;
        SearchQuery searchQuery = this.searchQuery;
        boolean emptySearchContainer1 = this.flagOne;
        Integer persons = this.guestCount;
        boolean emptySearchContainer2 = this.flagTwo;
        View.OnClickListener searchFieldRequests = this.onFilterClick;
        Date date = this.checkOutDate;
        View.OnClickListener onDateClick = this.onBackClick;
        int contentVisibility = 0;
        boolean checkoutDateNull = false;
        boolean searchQueryNull = false;
        int queryTextVisibility = 0;
        String totalGuestsQuantity = null;
        int emptySearchContainer1ViewVISIBLEViewGONE = 0;
        int emptySearchContainer2ViewVISIBLEViewGONE = 0;
        boolean dateCheckoutDateNull = false;

        // Start date group (0x801): records whether checkInDate is null, so the start date text
        // can choose between a placeholder and the formatted date.
        if ((dirtyFlags & 0x801L) != 0) {
            checkoutDateNull = checkoutDate == null;
            if (checkoutDateNull) {
                dirtyFlags |= 0x8000000L;
            } else {
                dirtyFlags |= 0x4000000L;
            }
        }
        // Search query group (0x804): the formatTotalGuests text, the active filter count and the
        // null check all come from searchQuery and are applied together at the end.
        if ((dirtyFlags & 0x804L) != 0) {
            totalGuestsQuantity = TextFormatter.formatTotalGuests(searchQuery);
            searchQueryNull = searchQuery == null;
            int anyEventParameter = SearchQueryUtils.countActiveFilters(searchQuery);
            if (searchQueryNull) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            // For example, two active filters give 2 > 0 and a visibility of 0, while none gives
            // 8, which is View.GONE.
            boolean anyEventParameter1 = anyEventParameter > 0;
            if ((dirtyFlags & 0x804L) != 0) {
                dirtyFlags |= anyEventParameter1 ? 8388608L : 4194304L;
            }
            // the filter count is only shown when at least one filter is active
            queryTextVisibility = anyEventParameter1 ? 0 : 8;
        }
        // flagOne true gives 0 (View.VISIBLE) for resultsContainer, and false gives 8 (View.GONE).
        if ((dirtyFlags & 0x808L) != 0) {
            if (emptySearchContainer1) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            emptySearchContainer1ViewVISIBLEViewGONE = emptySearchContainer1 ? 0 : 8;
        }
        // The guest count is formatted only when its bit or invalidation is set; a null count
        // becomes 0 through safeUnbox, so guestsTextView shows "0".
        String totalGuestsQuantityJavaLangInteger = (dirtyFlags & 0x810L) != 0
                ? Integer.toString(ViewDataBinding.safeUnbox(persons)) : null;
        // 0x828 covers both flags, but guestsContainer's visibility is derived only when flagTwo
        // itself changed or everything was invalidated (0x820).
        if ((dirtyFlags & 0x828L) != 0) {
            if ((dirtyFlags & 0x820L) != 0) {
                dirtyFlags |= emptySearchContainer2 ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x828L) != 0) {
                if (emptySearchContainer2) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x820L) != 0) {
                emptySearchContainer2ViewVISIBLEViewGONE = emptySearchContainer2 ? 0 : 8;
            }
        }
        // End date group (0x900) uses the same null split as the start date.
        if ((dirtyFlags & 0x900L) != 0) {
            dateCheckoutDateNull = date == null;
            if (dateCheckoutDateNull) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
        }
        if ((dirtyFlags & 0x1000000L) != 0 && (dirtyFlags & 0x808L) != 0) {
            if (emptySearchContainer1) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        String dateDateNullDateStringDateString = (dirtyFlags & 0x100000L) != 0
                ? TextFormatter.formatShortDate(date) : null;
        // The title is computed only for a non-null query (bit 0x10000); the check below then
        // replaces it with an empty string when the query is null.
        String getSearchTitleQueryInt0QueryString = (dirtyFlags & 0x10000L) != 0
                ? TextFormatter.getSearchTitle(getRoot().getContext(), searchQuery) : null;
        String checkoutDateString = (dirtyFlags & 0x4000000L) != 0
                ? TextFormatter.formatShortDate(checkoutDate) : null;
        if ((dirtyFlags & 0x804L) != 0) {
            if (searchQueryNull) {
                getSearchTitleQueryInt0QueryString = "";
            }
        } else {
            // Outside the query group the title is reset to null, but the toolbar is not written
            // in that case.
            getSearchTitleQueryInt0QueryString = null;
        }
        if ((dirtyFlags & 0x900L) != 0) {
            if (dateCheckoutDateNull) {
                // A null end date shows the select_date string instead of a formatted date.
                dateDateNullDateStringDateString = endDateTextView.getResources().getString(R.string.select_date);
            }
        } else {
            dateDateNullDateStringDateString = null;
        }
        // This step runs after resultsContainer's visibility was already fixed from flagOne, so
        // forcing emptySearchContainer1 here changes only contentLayout and resultsList. With
        // flagOne false and flagTwo true, resultsContainer is GONE, guestsContainer is VISIBLE and
        // the content is GONE; with both flags false, the content stays visible and both
        // containers are GONE.
        if ((dirtyFlags & 0x828L) != 0) {
            // the header and the results list are hidden while the empty state or the error is shown
            if (emptySearchContainer2) {
                emptySearchContainer1 = true;
            }
            dirtyFlags |= emptySearchContainer1 ? 524288L : 262144L;
            if (emptySearchContainer1) {
                contentVisibility = 8;
            }
        }
        long startDateFlags = dirtyFlags & 0x801L;
        String checkoutDateNullCheckoutDateStringCheckoutDateString = startDateFlags != 0
                ? (checkoutDateNull
                        ? startDateTextView.getResources().getString(R.string.select_date)
                        : checkoutDateString)
                : null;
        // batch finished
        if ((dirtyFlags & 0x828L) != 0) {
            // contentVisibility starts at 0, so the content reappears once both flags are false.
            this.contentLayout.setVisibility(contentVisibility);
            this.resultsList.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.resultsContainer.setVisibility(emptySearchContainer1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.emptySearchBinding.setClickListener(onRetryClick);
            this.queryButton.setOnClickListener(onRetryClick);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(this.queryTextView, totalGuestsQuantity);
            this.queryTextView.setVisibility(queryTextVisibility);
            // The title is written only when the query group ran, so it is either the computed
            // title or an empty string.
            this.toolbar.setTitle(getSearchTitleQueryInt0QueryString);
        }
        if (startDateFlags != 0) {
            TextViewBindingAdapter.setText(this.startDateTextView, checkoutDateNullCheckoutDateStringCheckoutDateString);
        }
        // 0xc00 joins the back listener bit and invalidation; one listener serves both date
        // buttons.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.startDateButton.setOnClickListener(onDateClick);
            this.endDateButton.setOnClickListener(onDateClick);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            TextViewBindingAdapter.setText(this.endDateTextView, dateDateNullDateStringDateString);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            TextViewBindingAdapter.setText(this.guestsTextView, totalGuestsQuantityJavaLangInteger);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.searchButton.setOnClickListener(searchFieldRequests);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.guestsContainer.setVisibility(emptySearchContainer2ViewVISIBLEViewGONE);
        }

        // The included bindings run after this one, so the empty search include already holds the
        // retry listener set above.
        executeBindingsOn(errorBinding);
        executeBindingsOn(emptySearchBinding);
    }
}
