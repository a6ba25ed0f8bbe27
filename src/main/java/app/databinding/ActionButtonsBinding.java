/*
 * Binds a layout of two MaterialButtons and two inherited text views, attaching one click listener
 * to each button. Each setter stores its listener in a field of DualTextBaseBinding, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings later reads and clears the bits under the
 * object's lock, then re-attaches only the listeners whose own bit or the full-rebind bit is set.
 * The constructor ends with invalidateAll, so the first pass sets both listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public class ActionButtonsBinding extends DualTextBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray includedViewIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final MaterialButton firstButton;
    @NonNull
    private final MaterialButton secondButton;

    static {
        includedLayouts = null;

        // Puts the two text view ids in binding slots 3 and 4, which are the slots the private
        // constructor reads for the title and content views.
        includedViewIds = new SparseIntArray();
        includedViewIds.put(R.id.titleTextView, 3);
        includedViewIds.put(R.id.contentTextView, 4);
    }

    // Bit 0x1: first listener, bit 0x2: second listener, bit 0x4: rebind everything
    private long dirtyFlags = -1;
    public ActionButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 are the buttons, and 3 and 4 are the text views from
        // includedViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, includedViewIds));
    }

    private ActionButtonsBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 
                (TextView) bindings[4],
                (TextView) bindings[3]
                );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton = (MaterialButton) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (MaterialButton) bindings[2];
        this.secondButton.setTag(null);


        setRootTag(root);

        // Changes dirtyFlags from its initial -1 to 0x4, so the first executeBindings sets both
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 11 or 36 returns false, which tells the caller the variable is not
        // part of this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 11:
                setFirstClickListener((android.view.View.OnClickListener) variable);
                break;
            case 36:
                setSecondClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFirstClickListener(@Nullable android.view.View.OnClickListener newValue) {

        // The first listener goes into onSecondaryClick, and executeBindings attaches that field
        // to firstButton.
        this.onSecondaryClick = newValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setSecondClickListener(@Nullable android.view.View.OnClickListener newValue) {

        // The second listener goes into onPrimaryClick, which executeBindings attaches to
        // secondButton.
        this.onPrimaryClick = newValue;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another rebind, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener actionsFirstClickListener = onSecondaryClick;
        android.view.View.OnClickListener actionsSecondClickListener = onPrimaryClick;


        // Example: after only setSecondClickListener the flags are 0x2. 0x2 & 0x6 is non-zero, so
        // secondButton is rebound, while 0x2 & 0x5 is zero, so firstButton is left alone. After
        // invalidateAll, 0x4 matches both masks.
        long dirtyFlagsAndLong6 = dirtyFlags & 0x6L;
        long dirtyFlagsAndLong5 = dirtyFlags & 0x5L;
        if ((dirtyFlagsAndLong5) != 0) {
            this.firstButton.setOnClickListener(actionsFirstClickListener);
        }
        if ((dirtyFlagsAndLong6) != 0) {
            this.secondButton.setOnClickListener(actionsSecondClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
