/*
 * Data binding for a search-dates screen that passes an app bar, a calendar RecyclerView, a
 * toolbar and a where-to sub-binding to SearchResultsBinding4, and keeps further sub-bindings for
 * the calendar and the bottom bar. Of its four variables only the query drives the view. setQuery
 * sets flag 0x2, reports property 66 and requests a rebind, after which executeBindings sets the
 * toolbar title. The date and expanded setters only store their values in inherited fields. Flags
 * are read and cleared under the instance lock, then evaluated outside it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.SearchQuery;

import app.analytics.TextFormatter;

import java.util.Date;

public class SearchDatesBinding extends SearchResultsBinding4 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sDatesIncludes = null;
  /**
   * Gives the two listed ids fixed slots 3 and 6 in the bindings array; the constructor reads the
   * other slots by index.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.whereToFrameLayout, 3);
    sViewsWithIds.put(R.id.calendarRecyclerView, 6);
  }
  private final CheckInOutBinding calendarBinding;
  private final CoordinatorLayout coordinatorRoot;
  private final CalendarBottomBarBinding whereToBinding;

  private long mDirtyFlags = -1L;

  public SearchDatesBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull final View root) {
    // mapBindings fills seven slots, 0 through 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sDatesIncludes, sViewsWithIds));
  }

  private SearchDatesBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull final View root, @NonNull final Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (RecyclerView) bindings[6]
        , (Toolbar) bindings[2]
        , bindings[3] != null ? WhereToBinding.bind((View) bindings[3]) : null
    );
    appBar.setTag(null);
    coordinatorRoot = (CoordinatorLayout) bindings[0];
    coordinatorRoot.setTag(null);
    // Slots 4 and 5 get the same null check before their sub-bindings are built.
    whereToBinding = bindings[5] != null ? CalendarBottomBarBinding.bind((View) bindings[5]) : null;
    calendarBinding = bindings[4] != null ? CheckInOutBinding.bind((View) bindings[4]) : null;
    toolbar.setTag(null);


    setRootTag(root);
    invalidateAll();
  }

  public void setCheckInDate(@Nullable Date CheckInDate) {
    this.checkInDate = CheckInDate;
  }

  public void setCheckOutDate(@Nullable Date CheckOutDate) {
    this.checkOutDate = CheckOutDate;
  }

  public void setQuery(@Nullable SearchQuery searchQuery) {
    this.searchQuery = searchQuery;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 66 is the same id that setVariable maps to setQuery.
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  public void setExpanded(boolean bool) {
    this.flexibleDates = bool;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (17 == variableId) {
      setCheckOutDate((Date) variable);
    }
    else if (66 == variableId) {
      setQuery((SearchQuery) variable);
    }
    else if (15 == variableId) {
      setCheckInDate((Date) variable);
    }
    else if (77 == variableId) {
      // The cast unboxes a Boolean, so the value for id 77 must be non-null.
      setExpanded((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound in this layout.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchQuery query = this.searchQuery;

    java.lang.String queryGetSearchTitleQueryToolbarGetResourcesGetStringR6ToolbarGetResourcesGetStringRStringSelectDates = null;
    boolean queryIsNull = false;

    // 0x12 combines the invalidateAll bit 0x10 and the setQuery bit 0x2, and either one triggers
    // the title update. Example: after invalidateAll with a null query, the flags become 0x10 |
    // 0x40 and the toolbar shows the select_dates string.
    if ((dirtyFlags & 0x12L) != 0) {
      queryIsNull = (query) == (null);
      if((dirtyFlags & 0x12L) != 0) {
        if(queryIsNull) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
    }
    // the formatted title is only needed when a query is set
    java.lang.String querySearchTitle = null;
    // 0x20 is set just above only for a non-null query, so getSearchTitle never receives null
    // here.
    if ((dirtyFlags & 0x20L) != 0) {
      querySearchTitle = TextFormatter.getSearchTitle(getRoot().getContext(), query);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      if (queryIsNull) {
        queryGetSearchTitleQueryToolbarGetResourcesGetStringR6ToolbarGetResourcesGetStringRStringSelectDates = toolbar.getResources().getString(R.string.select_dates);
      }
      else {
        queryGetSearchTitleQueryToolbarGetResourcesGetStringR6ToolbarGetResourcesGetStringRStringSelectDates = querySearchTitle;
      }
    }

    if ((dirtyFlags & 0x12L) != 0) {
      toolbar.setTitle(queryGetSearchTitleQueryToolbarGetResourcesGetStringR6ToolbarGetResourcesGetStringRStringSelectDates);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

}
