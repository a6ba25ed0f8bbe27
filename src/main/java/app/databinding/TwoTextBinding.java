/*
 * Data binding over a layout with two root-level text views, so it is built from an array of roots
 * rather than one view. mapBindings places both views in slots 0 and 1, and the first root is
 * handed to the base class as its root. No variables or expressions are bound, and executeBindings
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TwoTextBinding extends TwoTextBaseBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public TwoTextBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View[] roots) {
        // 2 is the slot count, one slot for each text view read below.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private TwoTextBinding(
            DataBindingComponent bindingComponent,
            View[] roots,
            Object[] bindings
    ) {
        // Only roots[0] reaches the base constructor, while setRootTag(roots) below receives the
        // whole array.
        super(bindingComponent, roots[0], 0
                , (android.widget.TextView) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; nothing reads it except hasPendingBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every variable ID is reported as set, and the value is dropped.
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
            this.dirtyFlags = 0;
        }
    }
}
