/*
 * Binds an error layout that holds a reload button but no bound expressions. The constructor maps
 * two slots, the root LinearLayout and the button found by id, passes the button to the base class
 * and schedules a first binding. executeBindings only clears the dirty bits, so hasPendingBindings
 * turns false after one pass without any view being changed, and setVariable reports every id as
 * set.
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
import com.brarivia.brarivia.R;

public class ReloadButtonBinding extends ErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This is slot 1 of the two-slot bindings array; slot 0 is the root layout.
        sViewsWithIds.put(R.id.reloadButton, 1);
    }

    @NonNull
    private final LinearLayout reloadLayout;

    public ReloadButtonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
            sIncludes, sViewsWithIds));
    }

    private ReloadButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
        );
        this.reloadLayout = (LinearLayout) bindings[0];
        this.reloadLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value of -1, which keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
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
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = -1;
}
