/*
 * Abstract data binding for a row with a title text and a Material switch, both public fields. The
 * label, checked state and toggle click listener are bindable protected fields. checked is a boxed
 * Boolean, so it can hold null as well as true or false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchRowBinding extends ViewDataBinding {
  @Bindable
  protected String label;

  @Bindable
  protected Boolean checked;

  @Bindable
  protected View.OnClickListener onToggleClick;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchMaterial switchView;

  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView titleText, @NonNull SwitchMaterial switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.switchView = switchView;
  }
}
