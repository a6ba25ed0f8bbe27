/*
 * Abstract binding for a theme item that holds an image and a subtitle, with a bindable Theme
 * field. Its constructor passes the first three arguments to ViewDataBinding and stores the two
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.data.domain.theme.Theme;

public abstract class ThemeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected Theme theme;

  protected ThemeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.subtitle = subtitle;
  }
}
