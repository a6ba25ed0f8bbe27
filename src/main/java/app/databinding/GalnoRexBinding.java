/*
 * Binds a layout that holds a constraint-layout root and one Compose view, and it has no
 * data-binding variables. The public constructor maps the two views into a two-slot array and
 * hands the Compose view to the superclass. It then requests one rebind, and executeBindings for
 * that rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;

public class GalnoRexBinding extends GuestsPickerSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view found by this id goes into slot 1, and the tagged root takes slot 0, which is
        // why mapBindings is asked for two slots.
        sViewsWithIds.put(R.id.galnoRexComposeView, 1);
    }

    private final ConstraintLayout galnoRexLayout;
    private long dirtyFlags;

    public GalnoRexBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2,
                sIncludes, sViewsWithIds));
    }

    private GalnoRexBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ComposeView) bindings[1]
                );
        this.dirtyFlags = -1L;
        this.galnoRexLayout = (ConstraintLayout) bindings[0];
        // The binding tag used to find the root during mapping is cleared first, and then
        // setRootTag stores this binding on the view.
        this.galnoRexLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and it replaces the -1 that the constructor
            // set.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, yet every id is reported as set and nothing is stored.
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
        synchronized(this) {
            // There is nothing to bind, so a pass only clears the pending state that
            // hasPendingBindings reports.
            this.dirtyFlags = 0;
        }
    }
}
