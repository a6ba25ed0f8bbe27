/*
 * Data-binding class for the amenities bottom-sheet layout, exposing its one ComposeView. Both
 * inflate overloads end in ViewDataBinding.inflateInternal on that layout; the three-argument form
 * only adds the default binding component from DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;

public abstract class BottomSheetAmenitiesBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * The binding component, root and local field count go to ViewDataBinding unchanged; only the
   * ComposeView is kept here.
   */
  protected BottomSheetAmenitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static BottomSheetAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_amenities, root, attachToRoot, component);
  }
}
