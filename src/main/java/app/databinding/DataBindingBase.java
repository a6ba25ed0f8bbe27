/*
 * Abstract pass-through to ViewDataBinding's constructor, so subclasses share one base that adds
 * no state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {

  protected DataBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
