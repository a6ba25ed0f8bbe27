/*
 * Concrete data binding whose FrameLayout root wraps an included cropped_network_image layout. The
 * static includes table tells mapBindings to put that included binding in slot 1 and the root in
 * slot 0. The private constructor registers the child with setContainedBinding so that the child's
 * changes reach onFieldChange. Dirty state is a bit mask: executeBindings clears it and runs the
 * child. hasPendingBindings and invalidateAll check or reset both this binding and the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;

public class NetworkImageBinding extends CellImageGalleryBinding {

    /**
     * Declares two binding slots; the view at index 0 contains the include, whose binding is
     * stored at index 1.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until bindings are first
     * executed.
     */
    private long dirtyFlags = -1;
    private final FrameLayout container;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"cropped_network_image"}, new int[]{1}, new int[]{R.layout.cropped_network_image});
        viewsWithIds = null;
    }

    public NetworkImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included image binding; any change to it (fieldId 0 is BR._all)
        // marks this binding dirty.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Only the child has bindings to run, so executeBindingsOn runs them in this same pass.
        ViewDataBinding.executeBindingsOn(this.imageGallery);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.imageGallery.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.imageGallery.invalidateAll();
        requestRebind();
    }

    private NetworkImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 matches the single contained binding, which is watched as field
        // 0.
        super(bindingComponent, view, 1, (ImageActionBaseBinding) bindings[1]);
        setContainedBinding(this.imageGallery);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
