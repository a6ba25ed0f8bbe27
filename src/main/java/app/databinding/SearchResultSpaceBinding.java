/*
 * Data binding for a layout with nothing to bind: the constructor maps only the root FrameLayout,
 * and every later pass just clears the dirty flag. Construction ends in invalidateAll, which marks
 * the binding dirty and schedules a rebind, so hasPendingBindings reports true until
 * executeBindings has run once. Every read and write of the flag is synchronized on the binding
 * itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for header_search_results: a FrameLayout holding only a Space; it declares no
 * variables and has no views with ids, so there is nothing to bind.
 */
public class SearchResultSpaceBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;
    private long dirtyFlags = -1;

    public SearchResultSpaceBinding(DataBindingComponent bindingComponent, View root) {
        // One binding slot, the root; the two null tables mean no included layouts and no views
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SearchResultSpaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
}
