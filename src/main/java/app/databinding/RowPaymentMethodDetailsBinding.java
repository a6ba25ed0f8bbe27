/*
 * Wraps a layout whose root is itself a single ImageView, so bind needs no lookups: the root is
 * cast and stored twice, as both the root and the imageView field. inflate creates the view
 * unattached and adds it to the parent only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarivia.brarivia.R;

public final class RowPaymentMethodDetailsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private RowPaymentMethodDetailsBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentMethodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_payment_method_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentMethodDetailsBinding bind(@NonNull View rootView) {
    // An explicit null check, since there are no child lookups that would otherwise fail first. A
    // root that is not an ImageView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imageView = (ImageView) rootView;

    return new RowPaymentMethodDetailsBinding((ImageView) rootView, imageView);
  }
}
