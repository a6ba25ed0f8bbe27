/*
 * Abstract data-binding base that only declares a bindable int count and passes its constructor
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CountBaseBinding extends ViewDataBinding {
  @Bindable
  protected int count;

  protected CountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
