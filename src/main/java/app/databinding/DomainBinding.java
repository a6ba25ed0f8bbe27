/*
 * Data-binding implementation that shows a Domain as one line of text in a TextView under a
 * LinearLayout root. setDomain stores the value, marks bit 0 of dirtyFlags and requests a rebind.
 * The framework later calls executeBindings, which takes and clears the flags under the object's
 * lock and, if bit 0 or bit 1 is set, writes the hostname and region into the TextView.
 * invalidateAll sets bit 1, so a full refresh runs through the same path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.model.Domain;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DomainBinding extends DomainAwareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    private final TextView domainText;
    /**
     * The constructor's invalidateAll call replaces this all-ones start value with bit 1 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;

    public DomainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of bound views: slot 0 is the root and slot 1 the TextView. Both are
        // mapped by their binding tags, since both lookup tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 28 is the only variable id this binding accepts; any other id returns false, so the
        // caller knows the variable is not part of this layout.
        if (28 == variableId) {

            setDomain((Domain)value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDomain(@Nullable Domain Domain) {
        this.domain = Domain;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags. A set that races with a bind is therefore either seen by that bind or kept
            // for the next one.
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(28);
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
            // Copying and zeroing the flags in one locked step means a setter that runs after this
            // point sets its bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Domain domain = this.domain;
        String domainHostname = null;
        String domainRegion = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (domain != null) {
                domainHostname = domain.getHostname();
                domainRegion = domain.getRegion();
            }
            // Example: hostname "eu.host" and region "eu-west" give "eu.host (eu-west)".
            domainHostname = domainHostname + " (";
            domainHostname = domainHostname + domainRegion;
            domainHostname = domainHostname + ")";
        }


        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.domainText, domainHostname);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, dropping any pending bit 0. Bit 1 alone still passes
            // the 0x3 test, so the text is rebuilt from the current domain.
            dirtyFlags = 0b10L;
        }
        requestRebind();
    }

    private DomainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            );

        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.domainText = (TextView) bindings[1];
        this.domainText.setTag(null);

        // setRootTag attaches this binding to the root view so it can be found from that view
        // later; invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }
}
