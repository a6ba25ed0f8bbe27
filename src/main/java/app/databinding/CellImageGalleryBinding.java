/*
 * Abstract data-binding class for the gallery cell layout; it exposes the included image-action
 * binding as imageGallery, and a concrete subclass supplies the bindings. Both inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.cell_image_gallery.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;

public abstract class CellImageGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageActionBaseBinding imageGallery;

  protected CellImageGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageActionBaseBinding imageGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGallery = imageGallery;
  }

  @NonNull
  public static CellImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so here the inflater itself does the attaching.
    return ViewDataBinding.<CellImageGalleryBinding>inflateInternal(inflater, R.layout.cell_image_gallery, root, attachToRoot, component);
  }
}
