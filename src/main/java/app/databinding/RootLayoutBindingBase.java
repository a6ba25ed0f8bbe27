/*
 * Only forwards the binding component, root and local field count to ViewDataBinding, and reports
 * every observable field change as unhandled.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with no variables and no views named by id.
 */
public abstract class RootLayoutBindingBase extends ViewDataBinding {
  protected RootLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound in this layout.
    return false;
  }
}
