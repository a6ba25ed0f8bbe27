/*
 * Connects a data-binding layout to the base class AutocompleteFragmentBinding. The constructor
 * maps the layout's views into an array, wraps the included search view with
 * SearchLocationBinding.bind and passes it, with the RecyclerView, to the superclass. No variables
 * or observable fields are bound, so the dirty-flag methods only track whether a rebind has been
 * requested and then cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivia.brarivia.R;

public class SearchV2Binding extends AutocompleteFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array built by mapBindings. Slot 0 is the root, which is why
     * three slots are requested.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootView;
    /**
     * Starts with every bit set. invalidateAll in the constructor replaces it with 0x1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.searchV2Layout, 1);
        sViewsWithIds.put(R.id.suggestionsRecyclerView, 2);
    }

    public SearchV2Binding(@NonNull DataBindingComponent bindingComponent,
                           @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchV2Binding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The included view may be absent from the mapped array, in which case null is passed
        // instead of calling bind.
        super(bindingComponent, root, 0
                , bindings[1] != null ?
                        SearchLocationBinding.bind((View) bindings[1])
                        : null
                , (RecyclerView) bindings[2]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

  }
