/*
 * Binds a card with three rounded images, an extra-count label and a book button to five
 * variables: three bitmaps, a position and a click listener. Each setter stores its value, sets
 * its own bit in mDirtyFlags, notifies observers and requests a rebind. executeBindings then takes
 * and clears the flags under the lock and updates only the views whose mask intersects them.
 * setVariable routes numeric variable IDs to those setters.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.ui.ViewBindingAdapters;
import com.joooonho.SelectableRoundedImageView;

public class PhotoOverlayBinding extends RoundedImagesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 third bitmap, 0x2 position, 0x4 click listener, 0x8 first bitmap, 0x10 second
   * bitmap, 0x20 full refresh. 0x40 and 0x80 are only ever set on the local copy inside
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView extraCountText;

  @NonNull
  private final MaterialButton bookButton;

  public PhotoOverlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // With no ID table, mapBindings fills six slots, indices 0 to 5, which the constructor below
    // casts to the root, three images, the count text and the button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PhotoOverlayBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (SelectableRoundedImageView) bindings[3]
        , (SelectableRoundedImageView) bindings[1]
        , (SelectableRoundedImageView) bindings[2]
        );
    // The image fields are set by the parent constructor, so they can be read only after super
    // returns.
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.extraCountText = (TextView) bindings[4];
    this.extraCountText.setTag(null);
    this.bookButton = (MaterialButton) bindings[5];
    this.bookButton.setTag(null);
    this.thirdImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The numbers are variable IDs. An unknown ID leaves all state untouched and returns false, so
    // the caller can tell this layout does not declare it.
    if (9 == variableId) {
      setThirdBitmap((Bitmap) variable);
    }
    else if (44 == variableId) {
      // The value is cast to Integer and then unboxed to int, so passing null for this ID throws
      // NullPointerException.
      setPosition((Integer) variable);
    }
    else if (58 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (7 == variableId) {
      setFirstBitmap((Bitmap) variable);
    }
    else if (8 == variableId) {
      setSecondBitmap((Bitmap) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFirstBitmap(@Nullable Bitmap firstBitmap) {
    this.mFirstBitmap = firstBitmap;
    synchronized(this) {
      // The flag is set under the same lock that executeBindings uses to read and clear the flags.
      // A change made during a rebind is therefore kept, and the requestRebind call below
      // schedules another pass.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setSecondBitmap(@Nullable Bitmap secondBitmap) {
    this.mSecondBitmap = secondBitmap;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setThirdBitmap(@Nullable Bitmap thirdBitmap) {
    this.mThirdBitmap = thirdBitmap;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setPosition(int position) {
    this.mPosition = position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound in this layout.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot, then reset: bits that setters add after this point survive for the next
      // executeBindings.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.Bitmap imageViewThirdBitmap = this.mThirdBitmap;
    int position = this.mPosition;
    android.view.View.OnClickListener clickListener = this.mClickListener;
    android.graphics.Bitmap imageViewFirstBitmap = this.mFirstBitmap;
    android.graphics.Bitmap imageViewSecondBitmap = this.mSecondBitmap;
    int extraCountTextVisibility = 0;
    java.lang.String extraCountTextText;

    // Runs when the position changed or on a full refresh. Example: position 5 becomes 2, giving
    // the text "+2" shown; position 3 becomes 0, so the label is GONE although its text is "+0".
    if ((dirtyFlags & 0x22L) != 0) {
        // the count above three is shown as "+n" and hidden when there is none
        position -= 3;
        java.lang.String extraCount = Integer.toString(position);
        boolean hasExtra = position > 0;

	if (((dirtyFlags & 0x22L) != 0)) {
			dirtyFlags |= hasExtra ? 0x80L : 0x40L;
	}

        extraCountTextText = "+" + extraCount;
        if (!hasExtra) {
            extraCountTextVisibility = View.GONE;
        }
    }
    else {
        // With no position change the text stays null, but it is never applied, because the later
        // block tests the same 0x22 mask.
        extraCountTextText = null;
    }
    // Each mask pairs one variable's bit with 0x20, so a full refresh re-applies every view. For
    // example, 0x21 is the third-bitmap bit 0x1 plus 0x20.
    if ((dirtyFlags & 0x21L) != 0) {
        ViewBindingAdapters.setImageBitmap2(this.firstImage, imageViewThirdBitmap);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        ViewBindingAdapters.setImageBitmap2(this.secondImage, imageViewFirstBitmap);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        this.extraCountText.setVisibility(extraCountTextVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraCountText, extraCountTextText);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        this.bookButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        ViewBindingAdapters.setImageBitmap2(this.thirdImage, imageViewSecondBitmap);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x20 is set, but every mask in executeBindings includes it, so all views update.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }
}
