/*
 * Binds a layout whose root LinearLayout holds a ScrollView with an included offer_amenities
 * layout and a toolbar, building on ToolbarLayoutBinding. The static tables tell mapBindings where
 * each piece lands in a four-slot array. The constructor takes the views from that array, links
 * the include as a child binding and flags itself dirty. executeBindings later clears the flags;
 * whenever invalidateAll has set bit 0x1, it sets the include to non-compact, and on every run it
 * executes the include's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;

public class OfferDetailBinding extends ToolbarLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot layout: 0 is the root, 1 the ScrollView, 2 the offer_amenities include placed under
    // slot 1, and 3 the view with R.id.toolbar.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
            new String[] {"offer_amenities"},
            new int[] {2},
            new int[] {R.layout.offer_amenities});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
  }
  // views
  private final android.widget.ScrollView mboundView1;
  // include
  private final app.databinding.GridButtonsBinding includedAmenities;

  public OfferDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OfferDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
    this.mboundView1 = (android.widget.ScrollView) bindings[1];
    this.mboundView1.setTag(null);
    this.includedAmenities = (app.databinding.GridButtonsBinding) bindings[2];
    setContainedBinding(this.includedAmenities);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Synchronized so that a flag written here and the snapshot taken in executeBindings never
    // interleave.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    includedAmenities.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedAmenities.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Example: after construction mDirtyFlags is 0x1, so the first run copies 1, resets the flags
    // to 0 and calls setCompact(false). A later run with no invalidation sees 0 and only forwards
    // to the include.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        this.includedAmenities.setCompact(false);
    }
    executeBindingsOn(includedAmenities);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
