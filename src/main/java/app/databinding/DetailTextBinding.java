/*
 * Keeps two nullable strings for a primary and a secondary text view and pushes them to the views
 * in batches. Each setter stores its value, sets its own bit in dirtyFlags under the object lock,
 * notifies listeners and requests a rebind. executeBindings then takes and clears the flags and
 * updates only the views whose bits are set. A null string hides its view with GONE, and a
 * non-null one shows it. invalidateAll sets a shared bit that makes both views refresh.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DetailTextBinding extends TextFieldsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  @NonNull
  private final LinearLayout containerLayout;

  @NonNull
  private final TextView secondaryTextView;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first pass; the
   * constructor's invalidateAll replaces it with the shared refresh bit.
   */
  private long dirtyFlags = -1L;

  public DetailTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private DetailTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.secondaryTextView = (TextView) bindings[2];
    this.secondaryTextView.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 12 and 13 route to the two setters; any other id returns false so the caller can tell
    // the value was not taken.
    if (12 == variableId) {
      setPrimaryText((String) variable);
    } else if (13 == variableId) {
      setSecondaryText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPrimaryText(@Nullable String primaryText) {
    this.firstText = primaryText;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  public void setSecondaryText(@Nullable String secondaryText) {
    this.secondText = secondaryText;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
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
    // Copies and zeroes the flags in one locked step, so a setter running after this point marks a
    // fresh bit and triggers another pass instead of being lost in this one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String primaryText = this.firstText;
    int primaryTextVisibility = 0;
    int secondaryTextVisibility = 0;
    boolean primaryTextIsNotNull = false;
    String secondaryText = this.secondText;
    boolean secondaryTextIsNotNull = false;

    // Mask 0x5 is the primary bit 0x1 plus the shared bit 0x4. Example: after only setPrimaryText
    // the flags are 0x1, so 0x1 & 0x5 is nonzero while 0x1 & 0x6 is zero, and only the primary
    // view is touched.
    if ((dirtyFlags & 0x5L) != 0) {
      primaryTextIsNotNull = primaryText != null;
      if (primaryTextIsNotNull) {
        dirtyFlags |= 0x10L;
      }
      else {
        dirtyFlags |= 0x8L;
      }

      primaryTextVisibility = (primaryTextIsNotNull) ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x6L) != 0) {
      secondaryTextIsNotNull = secondaryText != null;
      if (secondaryTextIsNotNull) {
        dirtyFlags |= 0x40L;
      }
      else {
        dirtyFlags |= 0x20L;
      }

      secondaryTextVisibility = (secondaryTextIsNotNull) ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.secondaryTextView, secondaryText);
      this.secondaryTextView.setVisibility(secondaryTextVisibility);
    }

    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.textView, primaryText);
      this.textView.setVisibility(primaryTextVisibility);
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
      // Assigns rather than ORs, so individual bits are dropped; 0x4 falls inside both masks 0x5
      // and 0x6, so the next pass refreshes both views anyway.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
