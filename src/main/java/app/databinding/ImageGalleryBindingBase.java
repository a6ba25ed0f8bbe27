/*
 * Holds the carousel's button, action layout and RecyclerView together with an index, a count and
 * two click listeners. The getters read the count and index from this class. The four abstract
 * setters leave it to a subclass to store each value and rebind. The base reports no observable
 * field changes.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the image carousel: the image list, the open-gallery button and the arrow state
 * (current index, item count and the two arrow listeners).
 */
public abstract class ImageGalleryBindingBase extends ViewDataBinding {
  public final MaterialButton buttonOpenImageGallery;

  public final ConstraintLayout actionLayout;

  public final RecyclerView imagesRecyclerView;

  /**
   * Read by getItemCount; stays 0 until a subclass stores a value here.
   */
  protected int itemCount;

  protected int currentIndex;

  protected View.OnClickListener onSecondaryClick;

  protected View.OnClickListener onPrimaryClick;

  protected ImageGalleryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonOpenImageGallery, ConstraintLayout actionLayout,
      RecyclerView imagesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOpenImageGallery = buttonOpenImageGallery;
    this.actionLayout = actionLayout;
    this.imagesRecyclerView = imagesRecyclerView;
  }

  public int getItemCount() {
    return itemCount;
  }

  public int getCurrentIndex() {
    return currentIndex;
  }

  /**
   * getItemCount returns whatever the implementation stores in itemCount. If an implementation
   * does not assign the field, the getter keeps its old value.
   */
  public abstract void setItemCount(int itemCount);

  public abstract void setCurrentIndex(int currentIndex);

  public abstract void setOnSecondaryClick(View.OnClickListener onSecondaryClick);

  public abstract void setOnPrimaryClick(View.OnClickListener onPrimaryClick);

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound in this layout.
    return false;
  }
}
