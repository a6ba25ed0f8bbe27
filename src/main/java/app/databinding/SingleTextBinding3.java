/*
 * Data binding for a layout whose one mapped view is a TextView, with no variables to bind.
 * setVariable accepts any id and stores nothing, and executeBindings only clears the dirty flags.
 * hasPendingBindings reports whether invalidateAll has set them since the last pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding3 extends ViewDataBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView textView;
    // status bit flags
    private long dirtyFlags = -1L;

    public SingleTextBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view, which the private constructor reads as bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, SingleTextBinding3.sIncludes, SingleTextBinding3.sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Returns true for every id and value, so the caller treats any variable as handled
        // although nothing is stored.
        return true;
    }

    // the layout has no observable fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 1 makes hasPendingBindings return true until the next executeBindings
            // zeroes it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private SingleTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0);
        this.textView = ((TextView) bindings[0]);
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
