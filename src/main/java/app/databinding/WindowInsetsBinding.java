/*
 * Abstract base for data-binding classes whose layouts contain a WindowInsetsFrameLayout.
 * Subclasses pass that view in, and the other constructor arguments go unchanged to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.widget.WindowInsetsFrameLayout;

public abstract class WindowInsetsBinding extends ViewDataBinding {
  @NonNull
  public final WindowInsetsFrameLayout windowInsets;

  protected WindowInsetsBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount,
      WindowInsetsFrameLayout windowInsets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.windowInsets = windowInsets;
  }
}
