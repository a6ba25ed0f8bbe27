/*
 * Data-binding class for a calendar month layout with a RelativeLayout root, passing a header
 * TextView, a CalendarMonthView and a day-message TextView up to its base class. The constructor
 * maps the views into a four-slot array, clears their tags and calls invalidateAll, which sets
 * dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the bits and, when
 * 0x1 was set, fills the header with a formatted string resource. No variables or observable
 * fields feed this layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brarivia.brarivia.R;
import app.analytics.TextFormatter;

public class CalendarMonthBinding extends CalendarDataBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views with ids are mapped here, to slots 2 and 3; the root in slot 0 and
        // the header in slot 1 are located through their binding tags, which the constructor then
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendarMonthView, 2);
        sViewsWithIds.put(R.id.dayMessageTextView, 3);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public CalendarMonthBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CalendarMonthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.brarivia.brarivia.widget.CalendarMonthView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.headerTextView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer for mDirtyFlags runs before this constructor body, so
        // invalidateAll replaces its all-ones value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Stores nothing and reports every variable id as set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a rebind requested meanwhile sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.headerTextView, TextFormatter.getSpannedString(getRoot().getContext(), R.string.datepicker_saturday_hint_android));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
