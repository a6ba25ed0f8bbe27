/*
 * Keeps an int count, exposed through getCount, for a subclass to set and bind. The count stays 0
 * until a subclass assigns it, and the base reports no observable field changes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the rental count header: holds the bound count.
 */
public abstract class RentalCountBindingBase extends ViewDataBinding {
  protected int count;

  protected RentalCountBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public int getCount() {
    return count;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound in this layout.
    return false;
  }
}
