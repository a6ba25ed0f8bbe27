/*
 * Drives the visibility and click handling of a grid layout from three bound variables: an active
 * flag, a compact flag and a click listener. Each setter stores its value in a superclass field,
 * sets one bit in mDirtyFlags under the object lock, notifies observers and requests a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values onto the
 * views. The constructor maps the views once, clears their tags and calls invalidateAll, so the
 * first pass applies every value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarivia.brarivia.R;

public class AmenitiesBindingImpl extends GridButtonsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by plain ID go into the bindings array at the given slots, 4 and 5, which
        // the constructor passes to the superclass as the two grids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.amenitiesGridContainer, 4);
        sViewsWithIds.put(R.id.amenitiesRowContainer, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootContainer;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final androidx.legacy.widget.Space spacer;

    public AmenitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 3 hold the views this class binds directly; each has its tag set to null once it
     * has been taken from the array.
     */
    private AmenitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.gridlayout.widget.GridLayout) bindings[4]
            , (androidx.gridlayout.widget.GridLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            );
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.spacer = (androidx.legacy.widget.Space) bindings[2];
        this.spacer.setTag(null);
        // actionButton is the bindings[3] button handed to the superclass above, so it is already
        // set when this line runs.
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing: bit 0x8 on its own matches every mask tested in
                // executeBindings (0x9, 0xa, 0xc), so one pass refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable IDs to setters. The cast unboxes, so a null or non-Boolean value for 38 or
        // 74 throws instead of being ignored; any other ID returns false.
        if (38 == variableId) {
            setActive((boolean) variable);
        }
        else if (74 == variableId) {
            setCompact((boolean) variable);
        }
        else if (76 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompact(boolean Compact) {
        this.compact = Compact;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setActive(boolean Active) {
        // The active value is kept in the superclass field selected, which executeBindings reads.
        this.selected = Active;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called during this pass
            // raises a new bit and another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        boolean compact = this.compact;
        int applyOnSelected = 0;
        int applyOnUnselected = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int applyOnCompact = 0;

        // Mask 0x9 is active or invalidateAll. For example, setActive(true) leaves only 0x1, so
        // the spacer becomes GONE and the action button VISIBLE, while the title and the listener
        // are left untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (selected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read selected ? View.VISIBLE : View.GONE
                applyOnSelected = selected ? android.view.View.VISIBLE : android.view.View.GONE;
                // read selected ? View.GONE : View.VISIBLE
                applyOnUnselected = selected ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0xa is compact or invalidateAll; compact true shows the title and false hides it
        // with GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (compact) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read compact ? View.VISIBLE : View.GONE
                applyOnCompact = compact ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleView.setVisibility(applyOnCompact);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.spacer.setVisibility(applyOnUnselected);
            this.actionButton.setVisibility(applyOnSelected);
        }
        // Mask 0xc is clickListener or invalidateAll; a null listener is passed straight to the
        // button.
        if ((dirtyFlags & 0xcL) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): active
        flag 1 (0x2L): compact
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
