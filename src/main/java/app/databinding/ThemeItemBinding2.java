/*
 * Concrete data binding for a theme list item that shows a Theme's name in the subtitle text view.
 * mapBindings fills a three-slot array: the root, the subtitle found by its binding tag, and the
 * icon found by R.id.icon. setTheme stores the theme, sets bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings clears the flags under the lock and rewrites the
 * subtitle when either bit is set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brarivia.brarivia.R;
import com.brarivia.brarivia.data.domain.theme.Theme;

public class ThemeItemBinding2 extends ThemeItemBinding {

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Bits of bindings waiting to run; -1 marks every binding dirty.
    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 2);
    }

    public ThemeItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds
            )
        );
    }

    private ThemeItemBinding2(
        DataBindingComponent bindingComponent,
        View root,
        @NonNull final Object[] bindings
    ) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        subtitle.setTag(null);

        setRootTag(root);
        // Sets bit 2 so the first pass writes the subtitle even before any theme is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 80 is handled; other ids return false, and a non-Theme value throws
        // ClassCastException.
        if (80 == variableId) {
            setTheme((Theme) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTheme(@Nullable Theme theme) {
        this.theme = theme;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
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
        String themeName = null;
        Theme theme = this.theme;
        // A null theme leaves themeName null, and the subtitle is still written rather than
        // skipped. For example, setTheme(null) gives flags 1, 1 & 3 is nonzero, and the old name
        // is replaced with null text.
        if ((dirtyFlags & 3L) != 0 && theme != null) {
            themeName = theme.getName();
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(subtitle, themeName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1, but bit 2 alone still makes the next executeBindings
            // rewrite the subtitle.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
