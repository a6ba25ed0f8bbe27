/*
 * Keeps the list's RecyclerView and three state flags for a concrete binding subclass to set and
 * apply. The base itself reads none of the flags and reports no observable field changes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the expandable list: the list view and the refreshing, empty and loading-more states.
 */
public abstract class ExpandableListDataBindingBase extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * All three flags default to false until a subclass assigns them.
   */
  protected boolean isRefreshing;

  protected boolean isEmptyState;

  protected boolean isLoadingMore;

  protected ExpandableListDataBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound in this layout.
    return false;
  }
}
