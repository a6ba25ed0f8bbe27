/*
 * Base holder for a data-bound layout with two TextViews. Subclasses pass in the views they found,
 * and this class only keeps them as public final fields alongside ViewDataBinding's own state.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  protected TwoTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
