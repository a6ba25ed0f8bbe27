/*
 * Data-binding holder for a layout whose content sits in a WindowInsetsFrameLayout, with no
 * variables or observable fields. The static table maps R.id.containerView to slot 1 of the array
 * filled by mapBindings. The constructor hands that view to WindowInsetsBinding and keeps slot 0,
 * the root, locally.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;
import com.brarivia.brarivia.widget.WindowInsetsFrameLayout;

public class ContainerViewBinding extends WindowInsetsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final WindowInsetsFrameLayout containerView;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.containerView, 1);
    }

    public ContainerViewBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings fills an array of two views: slot 0 for the root and slot 1 for the view
        // with id containerView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ContainerViewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull final Object[] array) {
        super(bindingComponent, root, 0, (WindowInsetsFrameLayout) array[1]);
        // -1 marks every bit dirty until invalidateAll below replaces it with the single bit 1 and
        // schedules a rebind.
        this.mDirtyFlags = -1L;
        containerView = (WindowInsetsFrameLayout) array[0];
        this.containerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Every variable id is reported as accepted, although no value is stored, because the
        // layout declares no bound variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Binding here only clears the dirty flag, since there are no expressions to evaluate.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
