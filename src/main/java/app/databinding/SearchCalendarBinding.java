/*
 * Data-binding class that sets a screen's toolbar title from a search query. Construction maps the
 * layout's views into an array and passes the app bar, recycler list, toolbar and an optional
 * included where-to binding to the superclass. It then calls invalidateAll so the first pass
 * rebinds everything. setSearchQuery records its value, marks a dirty bit and requests a rebind;
 * executeBindings later reads and clears the bits under the object's lock and updates the title.
 * Variables arrive through the typed setters or through setVariable, which dispatches on numeric
 * ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.TextFormatter;

import com.brarivia.brarivia.R;

public class SearchCalendarBinding extends SearchResultsBinding4 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final CoordinatorLayout coordinatorLayout;
  @Nullable
  private final CalendarBottomBarBinding mboundView3;
  @Nullable
  private final CheckInOutBinding mboundView4;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Views found by id rather than by binding tag go to the fixed array slots given here: 3 and
    // 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.whereToFrameLayout, 3);
    sViewsWithIds.put(R.id.calendarRecyclerView, 6);
  }
  public SearchCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of the array that mapBindings fills, with indexes 0 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SearchCalendarBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
    // The 0 is the count of observed local fields, which matches onFieldChange handling none.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , bindings[3] != null ? app.databinding.WhereToBinding.bind((android.view.View) bindings[3]) : null
        );
    this.appBar.setTag(null);
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.mboundView3 = bindings[5] != null ? CalendarBottomBarBinding.bind((android.view.View) bindings[5]) : null;
    this.mboundView4 = bindings[4] != null ? app.databinding.CheckInOutBinding.bind((android.view.View) bindings[4]) : null;
    this.toolbar.setTag(null);
    setRootTag(root);
    // Sets the all-rebind flag, so the first executeBindings builds the title even before any
    // setter runs.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 is 0x10. executeBindings tests it through the 0x12 mask, so invalidating forces the
        // title to be recomputed.
        mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids fall to the else branch and return false, so the caller can tell that this
    // binding holds no such variable.
    if (17 == variableId) {
        setCheckOutDate((java.util.Date) variable);
    }
    else if (66 == variableId) {
        setSearchQuery((com.brarivia.brarivia.model.SearchQuery) variable);
    }
    else if (15 == variableId) {
        setCheckInDate((java.util.Date) variable);
    }
    else if (77 == variableId) {
        setShowCalendar((java.lang.Boolean) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setCheckInDate(@Nullable java.util.Date CheckInDate) {
    this.checkInDate = CheckInDate;
  }
  public void setCheckOutDate(@Nullable java.util.Date CheckOutDate) {
    this.checkOutDate = CheckOutDate;
  }
  public void setSearchQuery(@Nullable com.brarivia.brarivia.model.SearchQuery SearchQuery) {
    this.searchQuery = SearchQuery;
    synchronized(this) {
        // 0x2 is the search-query bit. Together with the 0x10 bit it forms the 0x12 mask tested in
        // executeBindings.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }
  public void setShowCalendar(boolean ShowCalendar) {
    this.flexibleDates = ShowCalendar;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter running during binding adds fresh bits
    // for the next pass instead of losing them.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.brarivia.brarivia.model.SearchQuery searchQueryBinding = this.searchQuery;
    boolean searchQueryNullBoolean = false;

    boolean androidxDatabindingViewDataBindingShowCalendarAndroidxDatabindingViewDataBindingShowCalendarNullShowCalendarBooleanFalseBooleanTrue = false;
    java.lang.String createSearchTitleSearchQuery = null;

    // Work is done only if the query changed (0x2) or everything was invalidated (0x10).
    if ((dirtyFlags & 0x12L) != 0) {

            if (searchQueryBinding == null) {
                // read searchQuery == null
                searchQueryNullBoolean = true;
            }
        // Records which branch applies: 0x40 for a null query and 0x20 for a non-null one. This
        // way the formatter runs only when a query exists.
        if ((dirtyFlags & 0x12L) != 0) {
            if (searchQueryNullBoolean) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

            // read searchQuery == null ? true : false
            androidxDatabindingViewDataBindingShowCalendarAndroidxDatabindingViewDataBindingShowCalendarNullShowCalendarBooleanFalseBooleanTrue = searchQueryNullBoolean;
    }

        // Example: a non-null query with flags 0x2 becomes 0x22, so the title comes from
        // TextFormatter.getSearchTitle. A null query gives 0x42 and skips the call.
        if ((dirtyFlags & 0x20L) != 0) {

                // read app.analytics.TextFormatter.getSearchTitle(context, searchQuery)
                createSearchTitleSearchQuery = TextFormatter.getSearchTitle(getRoot().getContext(), searchQueryBinding);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // A null query shows the select_dates string instead of a formatted title.
                java.lang.String tmpCreateSearchTitleSearchQuery = androidxDatabindingViewDataBindingShowCalendarAndroidxDatabindingViewDataBindingShowCalendarNullShowCalendarBooleanFalseBooleanTrue ? toolbar.getResources().getString(R.string.select_dates) : createSearchTitleSearchQuery;

            createSearchTitleSearchQuery = tmpCreateSearchTitleSearchQuery;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            java.lang.CharSequence toolbarTmp = (CharSequence) (createSearchTitleSearchQuery);
            // The title is set only when the 0x12 mask matched. A pass without either bit leaves
            // it unchanged.
            this.toolbar.setTitle(toolbarTmp);
        }
  }
}
