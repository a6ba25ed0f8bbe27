/*
 * Abstract base that adds nothing to ViewDataBinding. It passes the binding component, root view
 * and observed-field count straight to the parent constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListBaseBinding extends ViewDataBinding {
  @SuppressWarnings("unused")
  protected ListBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
