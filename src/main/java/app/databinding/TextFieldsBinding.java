/*
 * Abstract data-binding base that exposes one TextView and two protected strings, firstText and
 * secondText, for subclasses to hold. Its constructor passes the binding component, root and local
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextFieldsBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected String firstText;

  protected String secondText;

  protected TextFieldsBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
