/*
 * Shows a Location's title in a TextView through data binding. setLocation stores the location,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags and, if either bit was set, copies the title into the label. Every
 * read and write of the flags in these methods is synchronized on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;

public class LocationItemBinding extends LocationBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // 2 is the slot in the mapped array that receives the view with R.id.icon, matching the
        // cast of bindingValues[2] to ImageView in the constructor.
        sViewsWithIds.put(R.id.icon, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public LocationItemBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }

    private LocationItemBinding(DataBindingComponent bindings, View root, Object[] bindingValues) {
        super(bindings, root, 0
                , (android.widget.ImageView) bindingValues[2]
                , (android.widget.TextView) bindingValues[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingValues[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the label even if setLocation
        // is never called; with no location the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ID 64 is handled, the same ID setLocation notifies; any other ID returns
        // false to signal it was not consumed.
        if (64 == variableId) {
            setLocation((com.brarivia.brarivia.model.Location) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLocation(@Nullable com.brarivia.brarivia.model.Location Location) {
        this.location = Location;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setLocation call during this pass
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String locationTitle = null;
        com.brarivia.brarivia.model.Location location = this.location;

        // Example: after setLocation the flags are 0x1, and 0x1 & 0x3 is non-zero, so the title is
        // read; after a finished pass they are 0 and nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {


            if (location != null) {
                // read location.title
                locationTitle = location.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, locationTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): null
    flag mapping end*/
}
