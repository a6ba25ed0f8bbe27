/*
 * Binds a gallery with two image views from four inputs. The setters store the count, the selected
 * position and two click listeners, and each ORs one dirty bit (0x1 secondaryClickListener, 0x2
 * itemCount, 0x4 selectedPosition, 0x8 clickListener) before requesting a rebind; invalidateAll
 * sets 0x10. executeBindings copies and clears the bits under the lock and derives each image's
 * visibility from the count and position. It writes a listener or a visibility only when one of
 * that value's input bits, or 0x10, is set. The button and list passed to the base class get no
 * bound values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public class ImageGalleryBinding3 extends ImageGalleryDataBindingBase { 

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imagesRecyclerView, 3);
    sViewsWithIds.put(R.id.buttonOpenImageGallery, 4);
  }

  @NonNull
  private final ImageView firstImage;

  @NonNull
  private final ImageView secondImage;

  public ImageGalleryBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // There are five slots: 0 is the root ConstraintLayout, 1 and 2 are the images found by the
    // mapping, and 3 and 4 are the list and button placed by the id map above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
        sIncludes, sViewsWithIds));
  }
  private ImageGalleryBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[3]
    );
    this.galleryLayout.setTag(null);
    this.firstImage = (ImageView) bindings[1];
    this.firstImage.setTag(null);
    this.secondImage = (ImageView) bindings[2];
    this.secondImage.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Count and position arrive as Integer and are unboxed for the int setters, so a null value
    // throws NullPointerException. Unknown ids return false.
    if (45 == variableId) {
      setCount((Integer) variable);
    }
    else if (44 == variableId) {
      setPosition((Integer) variable);
    }
    else if (55 == variableId) {
      setClickHandler((View.OnClickListener) variable);
    }
    else if (65 == variableId) {
      setLongClickHandler((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPosition(int Position) {
    this.selectedPosition = Position;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  public void setCount(int Count) {
    this.itemCount = Count;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }
  public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
    this.secondaryClickListener = ClickHandler;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  /**
   * Despite its name, this setter stores clickListener, which executeBindings installs with
   * setOnClickListener on the first image under mask 0x18.
   */
  public void setLongClickHandler(@Nullable View.OnClickListener LongClickHandler) {
    this.clickListener = LongClickHandler;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    View.OnClickListener secondaryClickListener = this.secondaryClickListener;
    int itemCount = this.itemCount;
    int selectedPosition = this.selectedPosition;
    View.OnClickListener clickListener = this.clickListener;
    int firstImageVisibility = 0;
    int secondImageVisibility = 0;

    // 0x16 is 0x2 | 0x4 | 0x10: the count, the position and a full invalidate, which are the
    // inputs of the second image's visibility.
    if ((dirtyFlags & 0x16L) != 0) {

            // 0x12 narrows the check to the count and a full invalidate, because the first image's
            // visibility ignores the position.
            if ((dirtyFlags & 0x12L) != 0) {
                    boolean isItemCountZero = itemCount == 0;

                    if((dirtyFlags & 0x12L) != 0) {
                        if(isItemCountZero) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // read ItemCount == 0 ? View.GONE : View.VISIBLE
                    firstImageVisibility = isItemCountZero ? View.GONE : View.VISIBLE;
            }

            // Example: count 3 with position 4 gives 3 == 3, so the second image is GONE; with
            // position 3 the count is compared against 2 and the image stays VISIBLE. For position
            // Integer.MIN_VALUE the subtraction wraps to Integer.MAX_VALUE.
            boolean isItemCountBeforePosition = itemCount == selectedPosition - 1;

            if((dirtyFlags & 0x16L) != 0) {
                if(isItemCountBeforePosition) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read ItemCount == SelectedPosition - 1 ? View.GONE : View.VISIBLE
            secondImageVisibility = isItemCountBeforePosition ? View.GONE : View.VISIBLE;
    }

    // Each write uses the mask of its own inputs plus 0x10. A listener change therefore does not
    // re-apply the visibilities, and the 0 (VISIBLE) defaults of skipped computations are never
    // written.
    if ((dirtyFlags & 0x18L) != 0) {
        this.firstImage.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        this.firstImage.setVisibility(firstImageVisibility);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        this.secondImage.setOnClickListener(secondaryClickListener);
    }
    if ((dirtyFlags & 0x16L) != 0) {
        this.secondImage.setVisibility(secondImageVisibility);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
