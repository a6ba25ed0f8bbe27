/*
 * Abstract data binding for a bottom sheet layout whose only view is a ComposeView, exposed as a
 * public field. The three-argument inflate calls the four-argument one with the default binding
 * component. That overload inflates R.layout.bottom_sheet_filter through
 * ViewDataBinding.inflateInternal and passes parent and attachToParent through.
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

public abstract class BottomSheetFilterBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected BottomSheetFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through unchanged, so when it is true the inflation itself attaches
    // the root to parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_filter, parent, attachToParent, component);
  }
}
