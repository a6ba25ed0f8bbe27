/*
 * Binds a layout whose root is a FrameLayout that holds a grid, a list container, a show-more
 * button and a progress bar, and hands those four views to ProgressGridBinding. It binds no
 * variables and observes no fields, so its dirty flag only tracks whether a rebind was requested.
 * invalidateAll sets the flag, executeBindings clears it, and hasPendingBindings reports the state
 * in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.widget.ContentLoadingProgressBar;

public class FragmentAlternativeOffersBinding extends ProgressGridBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps the four view ids to slots 1 to 4 of the array mapBindings returns; slot 0 is read as the
   * root FrameLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.alternativeOffersListContainer, 1);
    sViewsWithIds.put(R.id.alternativeOffersGridLayout, 2);
    sViewsWithIds.put(R.id.showMoreAlternativeOffersButton, 3);
    sViewsWithIds.put(R.id.alternativeOffersLoadingProgressBar, 4);
  }
  // views
  @NonNull private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentAlternativeOffersBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                                          @NonNull final View root) {
    // Five slots cover the root plus the four mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
  }

  private FragmentAlternativeOffersBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                                           @NonNull final View root, @NonNull final Object[] bindings) {
    // The 0 tells ViewDataBinding there are no observable local fields, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (GridLayout) bindings[2]
        , (LinearLayout) bindings[1]
        , (ContentLoadingProgressBar) bindings[4]
        , (MaterialButton) bindings[3]
    );
    mboundView0 = (FrameLayout) bindings[0];
    mboundView0.setTag(null);


    setRootTag(root);
    // Overwrites the initial -1 flag with 1 and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variableId without storing the value.
    boolean variableSet = true;

    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound in this layout.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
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
      mDirtyFlags = 1;
    }
    requestRebind();
  }

}
