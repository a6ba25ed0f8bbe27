/*
 * Concrete data binding for a layout with title and content texts and an action button, driven by
 * one variable, the click listener. setClickListener stores the listener, sets bit 1 and requests
 * a rebind; executeBindings snapshots and clears the flags under the lock and applies the listener
 * to the button when bit 1 or the invalidateAll bit 2 is present. Variable IDs other than 82 are
 * rejected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public class TitleContentBinding extends ButtonTextBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The two text views are found by ID into slots 2 and 3; slots 0 and 1, the root and the
        // button, come from binding tags.
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.contentTextView, 3);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TitleContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: root 0, button 1, title text 2, content text 3, passed to the base
        // constructor as content, title, button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, sViewsWithIds));
    }

    private TitleContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (MaterialButton) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean stored;
        if (82 != variableId) {
            stored = false;
        } else {
            setClickListener((View.OnClickListener) variable);
            stored = true;
        }
        return stored;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        View.OnClickListener clickInterface;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        clickInterface = clickListener;
        // 3 = 1 | 2: bit 1 from setClickListener, bit 2 from invalidateAll, so the first pass sets
        // the listener even while it is still null.
        if ((dirtyFlags & 3) != 0) {
            this.actionButton.setOnClickListener(clickInterface);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing, since bit 2 alone satisfies the mask in
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
