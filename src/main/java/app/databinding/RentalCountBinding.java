/*
 * Concrete data binding that shows a rental count in one TextView inside a LinearLayout root.
 * setVariable routes variable ID 22 to setCount. setCount stores the count, marks bit 1 dirty,
 * notifies observers and schedules a rebind. executeBindings then reads the count and writes the
 * label text and visibility. invalidateAll sets bit 2 instead, so either path passes the mask-3
 * test that gates the view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class RentalCountBinding extends RentalCountBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * -1 has every bit set, so the binding reports pending work until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout container;
    private final TextView countLabel;

    public RentalCountBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        boolean variableSet = set;
        // 22 is the variable id of the count
        if (22 == variableId) {
            // The cast and unboxing need a non-null Integer; a null value throws
            // NullPointerException.
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        // requestRebind defers the view update to the next binding pass instead of running
        // executeBindings at once.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        String numberAndCaptionText;
        synchronized (this) {
            // Flags are snapshotted and cleared under the lock. A setCount arriving after this
            // point sets bits again and triggers a new pass, so its change is not lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int localCount = this.count;
        int countLabelVisibility = 0;
        if ((dirtyFlags2 & 3) != 0) {
            String numberOfRentalsText = Integer.toString(localCount);
            boolean isEmpty = localCount == 0;
            // Picks the plural form for localCount, then prefixes the number. For example, a count
            // of 3 gives "3 " plus the form for quantity 3. A count of 0 also hides the label with
            // GONE. Any other count leaves visibility at 0, which is View.VISIBLE.
            numberAndCaptionText = this.countLabel.getResources().getQuantityString(R.plurals.rental_count_label, localCount);
            if ((dirtyFlags2 & 3) != 0) {
                if (isEmpty) {
                    dirtyFlags2 |= 8;
                } else {
                    dirtyFlags2 |= 4;
                }
            }
            if (isEmpty) {
                countLabelVisibility = View.GONE;
            }
            numberAndCaptionText = numberOfRentalsText + " " + numberAndCaptionText;
        } else {
            numberAndCaptionText = null;
        }
        if ((dirtyFlags2 & 3) != 0) {
            TextViewBindingAdapter.setText(this.countLabel, numberAndCaptionText);
            this.countLabel.setVisibility(countLabelVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    private RentalCountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.countLabel = (TextView) bindings[1];
        this.countLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
