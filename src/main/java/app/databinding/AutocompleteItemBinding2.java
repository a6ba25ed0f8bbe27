/*
 * Binds an autocomplete suggestion row. A suggestion set through setVariable or setSuggestion
 * marks bit 0x1 dirty and requests a rebind. executeBindings later pushes it into the title view
 * through ViewBindingAdapters.setSuggestionText. Dirty bits are shared between setters and the
 * binding pass and guarded by the instance lock. invalidateAll sets bit 0x2, so the first pass
 * after construction applies whatever suggestion is held, null included. The icon view is found by
 * id and never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.search.AutocompleteSuggestion;
import com.brarivia.brarivia.ui.ViewBindingAdapters;

public class AutocompleteItemBinding2 extends AutocompleteItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The icon is found by id at index 2 of the array mapBindings returns; index 0 is the root
        // layout and index 1 the title view.
        viewsWithIds.put(R.id.icon, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll then overwrites it with 0x2.
     */
    private long dirtyFlags = -1;

    public AutocompleteItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 3 is the size of the bound-view array: root, title and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 79 is accepted; any other id stores nothing and returns false.
        if (79 == variableId) {
            setSuggestion((AutocompleteSuggestion) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSuggestion(@Nullable AutocompleteSuggestion suggestion) {
        this.suggestion = suggestion;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags. A set that races a pass is therefore either seen by that pass or left for the
        // next one.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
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
        // Flags are copied and cleared in one locked step, so a setter that runs during this pass
        // keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AutocompleteSuggestion suggestion = this.suggestion;

        // Mask 0x3 covers the setter bit 0x1 and the invalidate bit 0x2. For example, right after
        // construction the flags are 0x2, so the title is set even if no suggestion was ever
        // given.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setSuggestionText(titleView, suggestion);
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
            // This assigns rather than ORs; 0x2 alone is enough because the binding pass tests
            // both bits with one mask.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private AutocompleteItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (ImageView) bindings[2],
            (TextView) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout used to mark these views for binding, leaving them with no
        // tag.
        rootLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
