/*
 * Abstract data-binding base for a location row made of an icon and a label, holding a protected
 * location variable for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.model.Location;

public abstract class LocationBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  protected Location location;

  protected LocationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

}
