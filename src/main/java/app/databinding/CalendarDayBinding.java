/*
 * Binds a calendar day layout that has no variables. The constructor maps four view slots, passes
 * the header text, month view and message text to the base class, and schedules a first binding.
 * executeBindings sets the header to the text that TextFormatter.getSpannedString returns for one
 * fixed string resource, but only while the single dirty bit is set, and the constructor sets that
 * bit through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;
import com.brarivia.brarivia.widget.CalendarMonthView;

import app.analytics.TextFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CalendarDayBinding extends CalendarDataBindingBase { 

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.calendarMonthView, 2);
    sViewsWithIds.put(R.id.dayMessageTextView, 3);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  public CalendarDayBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // The count of 4 sizes the bindings array, so every index read in the private constructor must
    // stay below 4. The root layout and header text take slots 0 and 1, and the id map fills slots
    // 2 and 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
        sIncludes, sViewsWithIds));
  }
  private CalendarDayBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (CalendarMonthView) bindings[2]
        , (TextView) bindings[3]
    );
    this.headerTextView.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The bit is assigned rather than OR-ed, which replaces the all-ones start value with the
        // one bit that executeBindings checks.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so every id is reported as set and the value is discarded.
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
    // The bits are copied and then cleared under the lock, so an invalidation that arrives while
    // bindings run sets a fresh bit for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.headerTextView,
                    TextFormatter.getSpannedString(getRoot().getContext(), R.string.datepicker_saturday_hint_android));
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
