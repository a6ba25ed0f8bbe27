/*
 * Wires the cancel and submit buttons of a feedback layout to click listeners supplied as data
 * binding variables. Each setter stores its listener in a superclass field, sets its own dirty bit
 * (cancel 0x2, submit 0x1) and requests a rebind. executeBindings then assigns only the listeners
 * whose bit, or the invalidate bit 0x4, is set. The title, content text, input layout and edit
 * field are found by id and handed to the superclass without being written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarivia.brarivia.R;

public class FeedbackBinding extends TextInputBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Indices 3 to 6 are found by id; index 1 is the cancel button and 2 the submit button,
        // whose tags the constructor clears.
        viewsWithIds.put(R.id.titleTextView, 3);
        viewsWithIds.put(R.id.contentTextView, 4);
        viewsWithIds.put(R.id.feedbackTextInputLayout, 5);
        viewsWithIds.put(R.id.feedbackEditText, 6);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final MaterialButton cancelButton;
    private final MaterialButton submitButton;

    // variables
    private long dirtyFlags = -1;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 71 routes to the submit setter and 11 to the cancel setter; other ids store
        // nothing and return false.
        if (71 == variableId) {
            setSubmitClickListener((View.OnClickListener) variable);
        } else if (11 == variableId) {
            setCancelClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        // The cancel listener is kept in primaryClickListener and the submit listener in
        // secondaryClickListener. executeBindings reads them back in the same pairing, so a change
        // to one side must be matched in the other.
        this.primaryClickListener = cancelClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setSubmitClickListener(View.OnClickListener submitClickListener) {
        this.secondaryClickListener = submitClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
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

        View.OnClickListener submitClickListener = this.secondaryClickListener;
        View.OnClickListener cancelClickListener = this.primaryClickListener;

        // Mask 0x6 is the cancel bit 0x2 plus the invalidate bit 0x4. For example, after only
        // setSubmitClickListener the flags are 0x1, so the cancel button is left alone.
        if ((flags & 0x6L) != 0) {
            cancelButton.setOnClickListener(cancelClickListener);
        }
        // Mask 0x5 is the submit bit 0x1 plus the invalidate bit 0x4.
        if ((flags & 0x5L) != 0) {
            submitButton.setOnClickListener(submitClickListener);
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
            // Bit 0x4 is in both masks, so a full pass reapplies both listeners, including null
            // ones.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the id table: content text 4, edit field 6, input layout 5, title
        // 3.
        super(bindingComponent, root, 0,
            (TextView) bindings[4],
            (TextInputEditText) bindings[6],
            (TextInputLayout) bindings[5],
            (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton = (MaterialButton) bindings[1];
        this.cancelButton.setTag(null);
        this.submitButton = (MaterialButton) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
