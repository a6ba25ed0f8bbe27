/*
 * Binds a layout whose only mapped view is its root LinearLayout and which declares no variables.
 * It keeps only the dirty-bit cycle: invalidateAll sets one bit and requests a rebind, and
 * executeBindings clears that bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RootLayoutBinding extends RootLayoutBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = null;
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public RootLayoutBinding(DataBindingComponent _bindingComponent, View _root) {
        // With one slot and no includes or id map, mapBindings captures only the tagged root.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, INCLUDES, VIEW_ID_MAP));
    }
    private RootLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
