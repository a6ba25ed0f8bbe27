/*
 * Holds the three views of a title, content and action-button layout for a concrete binding
 * subclass. The subclass passes those views to the constructor, which stores them after the base
 * ViewDataBinding has been set up with its root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for layouts with a title, a content text and an action button with one click listener.
 */
public abstract class ButtonTextBaseBinding2 extends ViewDataBinding {
  public final TextView contentTextView;

  public final TextView titleTextView;

  public final MaterialButton actionButton;

  /**
   * Listener for a subclass to store and attach to its views; nothing in this class sets or reads
   * it.
   */
  protected View.OnClickListener clickListener;

  protected ButtonTextBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView, TextView titleTextView, MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.titleTextView = titleTextView;
    this.actionButton = actionButton;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound in this layout.
    return false;
  }
}
