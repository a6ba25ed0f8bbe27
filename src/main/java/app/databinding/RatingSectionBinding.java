/*
 * Concrete data binding for a review rating section whose only bound value is a click listener on
 * its action button. The constructor collects five views through mapBindings, passes three to the
 * parent and keeps the root and button privately. setClickListener marks bit 1 and requests a
 * rebind, and invalidateAll marks bit 2. executeBindings consumes the flags under the object's
 * lock and reapplies the listener when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public class RatingSectionBinding extends ReviewRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final MaterialButton actionButton;
    // Bits of bindings waiting to run; -1 marks every binding dirty.
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from view IDs. Slots 0 and 1, the root and the action button, are
        // found by mapBindings without an ID entry.
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.contentTextView, 3);
        sViewsWithIds.put(R.id.ratingProgressBar, 4);
    }

    public RatingSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds
            )
        );
    }

    private RatingSectionBinding(
        DataBindingComponent bindingComponent,
        View root,
        @NonNull final Object[] bindings
    ) {
        super(bindingComponent, root, 0, (TextView) bindings[3],
            (AppCompatRatingBar) bindings[4], (TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        actionButton = (MaterialButton) bindings[1];
        actionButton.setTag(null);

        setRootTag(root);
        // Sets bit 2 so the first pass applies the listener field even if no setter has run.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false, and a value not castable to
        // OnClickListener throws.
        if (11 == variableId) {
            setClickListener((OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable OnClickListener clickListener) {
        this.clickHandler = clickListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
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
        OnClickListener clickHandler = this.clickHandler;
        // The mask 3 covers bit 1 from setClickListener and bit 2 from invalidateAll. With flags 1
        // or 2 the listener is set again, and with 0 the call is skipped.
        if ((dirtyFlags & 3L) != 0) {
            actionButton.setOnClickListener(clickHandler);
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
            // Replaces the flags rather than OR-ing them in, so a pending bit 1 is dropped; bit 2
            // already makes the listener be reapplied.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
