/*
 * Abstract base that only forwards the binding component, root view and observed-field count to
 * ViewDataBinding, adding no fields or behaviour.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBaseBinding extends ViewDataBinding {
  @SuppressWarnings("unused")
  protected ScreenBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
