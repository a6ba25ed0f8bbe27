/*
 * Data binding for a layout that is one TextView and has no variables. The view is taken from
 * index 0 of the mapBindings array and kept only as a field. setVariable accepts every id without
 * storing anything. A binding pass only clears the dirty flags, which turns hasPendingBindings
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextOnlyBinding extends ViewBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final TextView textView;
    private long dirtyFlags = -1;

    public TextOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // One bound view: the root TextView itself, with no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for every id even though nothing is stored.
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
            // Nothing is written to the TextView; clearing the flags is the whole pass.
            dirtyFlags = 0;
        }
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TextOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No child views are passed up, because the TextView is the root.
        super(
            bindingComponent,
            root,
            0
        );
        textView = (TextView) bindings[0];
        // Clears the tag the layout used to mark the root for binding.
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
