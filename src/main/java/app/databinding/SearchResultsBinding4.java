/*
 * Abstract data-binding base for a search results screen. It keeps an app bar, a toolbar, a list
 * and a nested WhereToBinding for the empty state. It also holds bindable values for the dates,
 * the flexible-dates flag and a search query, which a subclass reads; no setters are declared
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.brarivia.brarivia.model.SearchQuery;

import java.util.Date;

public abstract class SearchResultsBinding4 extends ViewDataBinding {

  @NonNull public final AppBarLayout appBar;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final Toolbar toolbar;

  @Bindable protected Date checkInDate;

  @Bindable protected Date checkOutDate;

  /**
   * A nested binding object, not a view; the views it covers are reached through its own fields.
   */
  @NonNull public final WhereToBinding emptyStateBinding;

  @Bindable protected boolean flexibleDates;

  @Bindable protected SearchQuery searchQuery;

  protected SearchResultsBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView recyclerView, Toolbar toolbar,
      WhereToBinding emptyStateBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyStateBinding = emptyStateBinding;
  }
}
