/*
 * Holds the icon, title, subtitle and primary button of a data-bound offer action layout, plus two
 * @Bindable properties: a String label and a click listener. No setters or binding logic are
 * declared, so only subclasses or code in this package can write those properties, and the
 * abstract class cannot be instantiated directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class OfferActionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected String label;

  @Bindable
  protected View.OnClickListener clickListener;

  protected OfferActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull MaterialButton primaryButton, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.primaryButton = primaryButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
