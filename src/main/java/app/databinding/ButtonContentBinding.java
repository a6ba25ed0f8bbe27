/*
 * A data-binding class that routes two click listeners to two buttons. The static table and
 * mapBindings locate the five views once. Each setter stores a listener, sets a dirty bit and
 * requests a rebind; executeBindings later copies only the dirty listeners onto the buttons. Every
 * read and write of the dirty bits synchronizes on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;

public class ButtonContentBinding extends ButtonTextBaseBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives titleTextView and contentTextView fixed slots 3 and 4 in the array that
        // mapBindings returns; the constructor reads them back at those indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.contentTextView, 4);
    }


    // views
    @androidx.annotation.NonNull
    private final com.google.android.material.button.MaterialButton button;
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so the binding counts as pending from the moment it is created. The
     * constructor then narrows the value to 0x4 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ButtonContentBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 is the size of the bindings array: the highest index the constructor reads, 4, plus
        // one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ButtonContentBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button = (com.google.android.material.button.MaterialButton) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        // Called last, so the first binding pass runs only after every view field has been
        // assigned.
        invalidateAll();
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
            // Bit 0x4 means everything is stale. It passes both masks in executeBindings, so both
            // buttons receive their current listener, even a null one, on the next pass.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Variable ID 11 goes to setClickHandler and 47 goes to setListener. Any other ID returns
        // false, which tells the caller this layout has no such variable.
        if (11 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (47 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener ClickHandler) {
        this.mPrimaryClickListener = ClickHandler;
        synchronized (this) {
            // Bit 0x1 marks only the listener for button as changed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setListener(@androidx.annotation.Nullable android.view.View.OnClickListener Listener) {
        this.mSecondaryClickListener = Listener;
        synchronized (this) {
            // Bit 0x2 marks only the listener for actionButton as changed.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that arrives during the
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.mPrimaryClickListener;
        android.view.View.OnClickListener listener = this.mSecondaryClickListener;

        // 0x6 combines bit 0x2 (setListener) and bit 0x4 (invalidateAll). For example, after only
        // setClickHandler the flags are 0x1; 0x1 & 0x6 is 0, so actionButton is left alone, while
        // 0x1 & 0x5 is nonzero and button is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionButton.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.button.setOnClickListener(clickHandler);
        }
    }
}
