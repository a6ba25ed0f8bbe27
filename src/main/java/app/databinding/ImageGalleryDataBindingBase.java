/*
 * Holds the gallery's button, layout and RecyclerView plus a selected position, an item count and
 * two listeners, all for a subclass to fill and apply. Unlike ImageGalleryBindingBase, it declares
 * no getters or abstract setters, so this state is reached only through the protected fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the details-page image carousel: the image list, the open-gallery button, the selected
 * position, the item count and the two image listeners.
 */
public abstract class ImageGalleryDataBindingBase extends ViewDataBinding {
  public final MaterialButton buttonOpenImageGallery;

  public final ConstraintLayout galleryLayout;

  public final RecyclerView imagesRecyclerView;

  /**
   * Both ints default to 0 until a subclass assigns them.
   */
  protected int selectedPosition;

  protected int itemCount;

  protected View.OnClickListener secondaryClickListener;

  /**
   * Neither listener is attached by this class; a subclass has to set them on its views.
   */
  protected View.OnClickListener clickListener;

  protected ImageGalleryDataBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonOpenImageGallery, ConstraintLayout galleryLayout,
      RecyclerView imagesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOpenImageGallery = buttonOpenImageGallery;
    this.galleryLayout = galleryLayout;
    this.imagesRecyclerView = imagesRecyclerView;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound in this layout.
    return false;
  }
}
