/*
 * Data binding for the main screen's drawer layout. mapBindings finds six views: five go to
 * NavigationDrawerBinding, and the included layout in slot 2 is wrapped in BottomNavBinding when
 * present. A search query variable can be set, but no expressions are bound, so executeBindings
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;

public class MainBinding extends NavigationDrawerBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are filled from this table; the constructor casts them to the coordinator,
        // the fragment container and the navigation view.
        sViewsWithIds.put(R.id.containerFrameLayout, 3);
        sViewsWithIds.put(R.id.searchFragment, 4);
        sViewsWithIds.put(R.id.nav_view, 5);
    }


    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.Nullable
    private final BottomNavBinding searchFragment;

    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public MainBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 is the number of slots, indices 0 to 5, that the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MainBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (com.google.android.material.navigation.NavigationView) bindings[5]
                , (androidx.fragment.app.FragmentContainerView) bindings[4]
        );
        this.drawerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // When slot 2 holds no view, searchFragment is null instead of a binding, which is why it
        // is @Nullable and must be null-checked.
        this.searchFragment = bindings[2] != null ? BottomNavBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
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
            // 0x2 is the only bit used; no bit is defined for searchQuery.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Variable ID 66 goes to setSearchQuery; any other ID returns false.
        if (66 == variableId) {
            setSearchQuery((com.brarivia.brarivia.model.SearchQuery) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchQuery(@androidx.annotation.Nullable com.brarivia.brarivia.model.SearchQuery SearchQuery) {
        // Only stores the query. No dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing, so no view changes here.
        this.searchQuery = SearchQuery;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock, so hasPendingBindings reports false after each
            // pass.
            this.dirtyFlags = 0;
        }
    }
}
