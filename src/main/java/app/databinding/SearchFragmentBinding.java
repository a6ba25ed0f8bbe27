/*
 * Binds a screen layout with a ConstraintLayout root, an included bottom navigation layout, a
 * coordinator container and a fragment container view. Views come from mapBindings and are handed
 * to NavigationDrawerBinding, with two constructor slots passed as null. executeBindings only
 * clears the dirty flags, since no view here depends on a variable. setSearchQuery only stores the
 * query.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.SearchQuery;

public class SearchFragmentBinding extends NavigationDrawerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These views are found by plain id rather than by binding tag and land in slots 2 and 3 of
    // the bindings array.
    sViewsWithIds.put(R.id.containerFrameLayout, 2);
    sViewsWithIds.put(R.id.searchFragment, 3);
  }

  private final BottomNavBinding includedLayout;

  private final ConstraintLayout rootLayout;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound in this layout.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
        case 66 :
            // Id 66 is the only variable this binding accepts; any other id returns false.
            setSearchQuery((com.brarivia.brarivia.model.SearchQuery) variable);
            return true;
        default :
            return false;
    }
  }

  public void setSearchQuery(SearchQuery query) {
    this.searchQuery = query;
  }

  public SearchFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Four slots: 0 for the root, 1 for the included layout, and 2 and 3 filled from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private SearchFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
        , null
        , null
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        );
    Object includedView = bindings[1];
    // The included layout is optional: with nothing in slot 1 the field stays null instead of
    // failing the binding.
    this.includedLayout = includedView != null ? BottomNavBinding.bind((View) includedView) : null;
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 flags with 0x2; the pass that follows just clears them.
    invalidateAll();
  }
  private long dirtyFlags = -1L;
}
