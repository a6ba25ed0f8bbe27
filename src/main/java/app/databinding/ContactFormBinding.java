/*
 * Switches a contact form between its input layout and a progress bar, driven by one loading
 * variable. setLoading stores the value, marks bit 0x1 dirty and requests a rebind.
 * executeBindings then shows the progress bar and hides the form while loading, and does the
 * reverse otherwise. Flags are read and cleared under the instance lock, and invalidateAll's bit
 * 0x2 makes the first pass apply the current value. The edit fields, toolbar and send button are
 * found by id and passed to the superclass without being written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.brarivia.brarivia.R;

public class ContactFormBinding extends LoginFormBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Indices 3 to 6 are found by id; index 0 is the root, 1 the form layout and 2 the
        // progress bar.
        viewsWithIds.put(R.id.emailEditText, 3);
        viewsWithIds.put(R.id.feedbackEditText, 4);
        viewsWithIds.put(R.id.toolbar, 5);
        viewsWithIds.put(R.id.sendButton, 6);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final LinearLayout formLayout;

    // variables
    private long dirtyFlags = -1;

    public ContactFormBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 is the size of the bound-view array, indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (85 == variableId) {
            // The Boolean is unboxed into setLoading's boolean parameter, so a null value throws
            // NullPointerException.
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean loading = this.loading;

        // Both default to 0 (VISIBLE) and are only used under the same 0x3 mask that sets them
        // below.
        int loadingVisibility = 0;
        int formLayoutVisibility = 0;

        if ((flags & 0x3L) != 0) {
            if ((flags & 0x3L) != 0) {
                if (loading) {
                    flags |= 0x8L;
                    flags |= 0x20L;
                } else {
                    flags |= 0x4L;
                    flags |= 0x10L;
                }
            }
            // Example: loading true gives the progress bar VISIBLE and the form GONE; false gives
            // the opposite, so exactly one of the two shows.
            loadingVisibility = loading ? View.VISIBLE : View.GONE;
            formLayoutVisibility = loading ? View.GONE : View.VISIBLE;
        }
        if ((flags & 0x3L) != 0) {
            this.formLayout.setVisibility(formLayoutVisibility);
            this.progressBar.setVisibility(loadingVisibility);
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
            // This assigns 0x2 rather than ORing it in, which is enough because executeBindings
            // tests 0x1 and 0x2 together.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must match the viewsWithIds table: edit fields 3 and 4, progress bar 2, send
        // button 6, toolbar 5.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[3], (TextInputEditText) bindings[4], (ProgressBar) bindings[2], (MaterialButton) bindings[6], (Toolbar) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        // progressBar is read back from the superclass after super has stored it, and its binding
        // tag is cleared like the root's and the form's.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
