/*
 * Abstract data binding for a button layout that exposes the button, an icon image and a label as
 * public fields. The bindable text and click handler are kept in protected fields so a subclass
 * can store values there and bind them to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonWithIconBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @Bindable
  protected String text;

  @Bindable
  protected View.OnClickListener onClickHandler;

  protected ButtonWithIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull MaterialButton actionButton, @NonNull ImageView icon, @NonNull TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.icon = icon;
    this.label = label;
  }
}
