/*
 * Data-binding implementation for a layout made of one TextView with no bound variables. Its
 * single dirty bit 0x1 is set by invalidateAll and cleared by executeBindings, which updates no
 * views. hasPendingBindings is therefore true only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends BaseDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.TextView textView;
    // dirty flag
    private long dirtyFlags = -1;

    public SingleTextBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        // mapBindings is asked for one slot with no includes and no views listed by ID; slot 0
        // holds the TextView the constructor reads.
        this(bindings, root, mapBindings(bindings, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding(DataBindingComponent bindings, View root, Object[] bindingValues) {
        super(bindings, root, 0
        );
        this.textView = (android.widget.TextView) bindingValues[0];
        this.textView.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Only clears the flag under the lock; there is no variable to copy into the TextView.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
