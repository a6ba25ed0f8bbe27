/*
 * Abstract data binding base with title and content text views and two bindable click listeners.
 * ActionButtonsBinding extends it, storing its first listener in onSecondaryClick and its second
 * in onPrimaryClick.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBaseBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener onPrimaryClick;

  @Bindable
  protected View.OnClickListener onSecondaryClick;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  protected DualTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
