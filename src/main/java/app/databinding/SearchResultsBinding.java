/*
 * Describes a data-bound search results screen with seven view fields: a coordinator layout, a
 * collapsing app bar, a toolbar, a back button, a content layout and a results RecyclerView. It
 * also has eleven @Bindable properties for the two dates, the guest count, the sort mode, the
 * SearchQuery, two boolean flags and four click listeners. The class is abstract and declares no
 * setters, so only subclasses or code in this package can write the properties. The constructor
 * only stores the resolved views after passing the binding component, root and local field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brarivia.brarivia.model.SearchQuery;

import java.util.Date;

public abstract class SearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected Date checkInDate;

  @Bindable
  protected Date checkOutDate;

  /**
   * A boxed Integer, unlike the primitive sortMode, so it can hold null, which an int field
   * cannot.
   */
  @Bindable
  protected Integer guestCount;

  @Bindable
  protected View.OnClickListener onBackClick;

  @Bindable
  protected View.OnClickListener onFilterClick;

  @Bindable
  protected View.OnClickListener onMapClick;

  @Bindable
  protected View.OnClickListener onRetryClick;

  @Bindable
  protected int sortMode;

  @Bindable
  protected SearchQuery searchQuery;

  @Bindable
  protected boolean flagOne;

  @Bindable
  protected boolean flagTwo;

  protected SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout contentLayout,
      @NonNull ImageButton backButton, @NonNull RecyclerView resultsList, @NonNull Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.resultsList = resultsList;
    this.toolbar = toolbar;
  }
}
