/*
 * Binds one button's click listener from a data binding variable. setClickListener, called
 * directly or through setVariable with id 30, stores the listener, marks bit 0x1 and requests a
 * rebind. executeBindings applies the listener when that bit or invalidateAll's 0x2 is set. No id
 * table is used: the root at index 0 and the button at index 1 are both located by mapBindings
 * from the layout itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class SingleButtonBinding extends ClickableButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public SingleButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two bound views with a null id table, so both are located without ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        // Matches the setter bit 0x1 or the invalidate bit 0x2, so the stored listener, null or
        // not, is applied on the first pass after construction.
        if ((dirtyFlags & 0x3L) != 0) {
            button.setOnClickListener(clickListener);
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
            // This assigns rather than ORs; the 0x3 mask above catches 0x2 on its own.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (MaterialButton) bindings[1]
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // button is read from the superclass after super has stored it, and its binding tag is
        // then cleared.
        button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
