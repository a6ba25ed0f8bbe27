/*
 * Binds a gallery layout made of two arrow images, a recycler view and a button, using four
 * variables that choose the arrow drawables and click listeners. Each setter stores its value in
 * an inherited field, sets one dirty bit, notifies observers and requests a rebind.
 * executeBindings then copies and clears the bits under the lock and updates only the views whose
 * inputs changed. The left arrow's drawable depends on the current position, and the right arrow's
 * drawable depends on the position and the image count.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ImageGalleryBinding extends ListWithButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views reached by id go into slots 3 and 4, and slots 0 to 2 hold the tagged
        // container and the two arrows, five slots in all.
        sViewsWithIds.put(R.id.imagesRecyclerView, 3);
        sViewsWithIds.put(R.id.buttonOpenImageGallery, 4);
    }

    private final ImageView leftArrow;

    private final ImageView rightArrow;
    private long dirtyFlags;

    public ImageGalleryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5,
                sIncludes, sViewsWithIds));
    }

    private ImageGalleryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (MaterialButton) bindings[4]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[3]
                );
        // Every bit is set until invalidateAll below replaces them with the full-rebind bit.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.leftArrow = (ImageView) bindings[1];
        this.leftArrow.setTag(null);
        this.rightArrow = (ImageView) bindings[2];
        this.rightArrow.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 stands for every variable at once. Each mask tested in executeBindings includes
            // it, so the first pass binds every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These are the generated variable ids: 55 is the previous listener, 45 the position, 44
        // the image count and 65 the next listener. An unknown id returns false. A value of the
        // wrong type fails its cast with ClassCastException, and a null passed for an int variable
        // throws NullPointerException when it is unboxed.
        if (55 == variableId) {
            setPreviousClickListener((View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            setCurrentPosition((int) variable);
        }
        else if (44 == variableId) {
            setImageCount((int) variable);
        }
        else if (65 == variableId) {
            setNextClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The count is kept in the inherited columnCount field and sets bit 0x4, which only the
     * right-arrow drawable depends on.
     */
    public void setImageCount(int imageCount) {
        this.columnCount = imageCount;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * The position is kept in the inherited rowCount field and sets bit 0x2, which both arrow
     * drawables depend on.
     */
    public void setCurrentPosition(int currentPosition) {
        this.rowCount = currentPosition;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * This listener goes to onItemClick and is attached to the right arrow under bit 0x1.
     */
    public void setPreviousClickListener(View.OnClickListener previousClickListener) {
        this.onItemClick = previousClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * This listener goes to onButtonClick and is attached to the left arrow under bit 0x8.
     */
    public void setNextClickListener(View.OnClickListener nextClickListener) {
        this.onButtonClick = nextClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter called during this pass
        // marks a new rebind and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with one consistent set of
        // values.
        final View.OnClickListener onItemClick = this.onItemClick;
        final int currentPosition = this.rowCount;
        final int imageCount = this.columnCount;
        final View.OnClickListener onButtonClick = this.onButtonClick;
        boolean currentPositionIsNull = false;
        android.graphics.drawable.Drawable getContextLeftArrowContextGetDrawableCurrentPositionIsNullIdIc_arrow_left_round_disabledIdIc_arrow_left_round_enabled = null;
        android.graphics.drawable.Drawable getContextRightArrowContextGetDrawableCurrentPositionImageCountIdIc_arrow_right_round_disabledIdIc_arrow_right_round_enabled = null;
        boolean currentPositionIsLast = false;

        // The arrows show as disabled on the first and on the last image
        if ((dirtyFlags & 0x16L) != 0) {
            // The left drawable is recomputed only when the position changes (0x2) or on a full
            // rebind (0x10).
            if ((dirtyFlags & 0x12L) != 0) {
                currentPositionIsNull = (currentPosition) == (0);
                if((dirtyFlags & 0x12L) != 0) {
                    if(currentPositionIsNull) {
                        // These higher bits record which branch was taken, and they exist only in
                        // this pass's local copy.
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // Example: position 0 selects the disabled left drawable, and any other position
                // selects the enabled one. The arrow's own context is used to resolve it.
                getContextLeftArrowContextGetDrawableCurrentPositionIsNullIdIc_arrow_left_round_disabledIdIc_arrow_left_round_enabled = AppCompatResources.getDrawable(this.leftArrow.getContext(), currentPositionIsNull ?R.drawable.ic_arrow_left_round_disabled : R.drawable.ic_arrow_left_round_enabled);
            }
            // Example: with imageCount 5, position 4 equals 5 - 1 and selects the disabled right
            // drawable. With imageCount 1 and position 0, both arrows are disabled.
            currentPositionIsLast = (currentPosition) == (imageCount - 1);
            if ((dirtyFlags & 0x16L) != 0) {
                if(currentPositionIsLast) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            getContextRightArrowContextGetDrawableCurrentPositionImageCountIdIc_arrow_right_round_disabledIdIc_arrow_right_round_enabled = AppCompatResources.getDrawable(this.rightArrow.getContext(), currentPositionIsLast ?R.drawable.ic_arrow_right_round_disabled : R.drawable.ic_arrow_right_round_enabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.leftArrow.setOnClickListener(onButtonClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.leftArrow,
                                    getContextLeftArrowContextGetDrawableCurrentPositionIsNullIdIc_arrow_left_round_disabledIdIc_arrow_left_round_enabled);
        }
        // The right drawable is applied under the same mask it was computed under, so it never
        // receives the null default.
        if ((dirtyFlags & 0x16L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.rightArrow,
                                    getContextRightArrowContextGetDrawableCurrentPositionImageCountIdIc_arrow_right_round_disabledIdIc_arrow_right_round_enabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.rightArrow.setOnClickListener(onItemClick);
        }
    }
}
