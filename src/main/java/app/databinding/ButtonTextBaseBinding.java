/*
 * Base holder for a data-bound layout: it keeps a title, a subtitle and an action button as public
 * fields, plus two protected click-listener slots on top of ViewDataBinding's state.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextBaseBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Protected so subclass code can assign it; nothing in this class applies it to a view.
   */
  protected View.OnClickListener mPrimaryClickListener;

  protected View.OnClickListener mSecondaryClickListener;

  protected ButtonTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, MaterialButton actionButton, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
