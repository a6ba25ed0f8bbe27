/*
 * Abstract data-binding base holding two image views and protected variables for a click listener,
 * enabled and selected flags, and text, left to subclasses to bind; the constructor only stores
 * the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageActionBaseBinding extends ViewDataBinding {
  public final ImageView first;

  public final ImageView second;

  protected View.OnClickListener mClickListener;

  protected boolean mEnabled;

  protected boolean mSelected;

  protected String mText;

  protected ImageActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView first, ImageView second) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.second = second;
  }
}
