/*
 * Binds a FrameLayout root that holds one ComposeView. The static id map sends R.id.composeView to
 * slot 1, and mapBindings fills the slot array from it. The private constructor passes that
 * ComposeView to BottomSheetFilterBinding and keeps the root. Rebinding only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;

/**
 * Binding for bottom_sheet_filter: a FrameLayout whose only child is a ComposeView; it declares no
 * variables, so there is nothing to bind.
 */
public class FilterComposeBinding extends BottomSheetFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The value 1 is the index in the bindings array where mapBindings stores the ComposeView;
        // it must agree with the cast of bindings[1] in the private constructor.
        viewsWithIds.put(R.id.composeView, 1);
    }

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * -1 counts as dirty until the first executeBindings; invalidateAll sets it to 1 and
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;

    public FilterComposeBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at index 0 and the ComposeView at index 1 from the ID map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private FilterComposeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ComposeView) bindings[1]);
        rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared so it no longer holds the layout tag that mapBindings used.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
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
