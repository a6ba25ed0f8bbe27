/*
 * Binds an image gallery layout whose previous and next arrows step through the items. Each setter
 * stores its value in the base class, sets one dirty bit under the object lock and requests a
 * rebind. executeBindings later reads and clears those bits and touches only the views that depend
 * on them. The previous arrow gets the primary click listener and the next arrow the secondary
 * one, and the visibility of both arrows follows currentIndex and itemCount.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public class ImageGalleryBinding2 extends ImageGalleryBindingBase {

        private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
        /**
         * There are no included layouts; the recycler view and the open-gallery button are found
         * by id and placed in slots 3 and 4 of the five-slot array that mapBindings fills.
         */
        private static final SparseIntArray VIEW_ID_MAP;

        static {
            VIEW_ID_MAP = new SparseIntArray();
            VIEW_ID_MAP.put(R.id.imagesRecyclerView, 3);
            VIEW_ID_MAP.put(R.id.buttonOpenImageGallery, 4);
        }
        /**
         * Dirty bits are 0x1 secondary listener, 0x2 current index, 0x4 item count, 0x8 primary
         * listener and 0x10 full invalidation; the value is -1 until the constructor's
         * invalidateAll sets 0x10.
         */
        private long mDirtyFlags = -1L;
        // views
        private final ImageView previousImageView;
        private final ImageView nextImageView;

        public ImageGalleryBinding2(DataBindingComponent _bindingComponent, View _root) {
            this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, INCLUDES, VIEW_ID_MAP));
        }
        /**
         * Slot 0 is the root ConstraintLayout and slots 1 and 2 are the two arrows; each tag is
         * cleared once the view is captured, and invalidateAll runs after every view field is
         * assigned.
         */
        private ImageGalleryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[3]
                );
            this.actionLayout.setTag(null);
            this.previousImageView = (ImageView) bindings[1];
            this.previousImageView.setTag(null);
            this.nextImageView = (ImageView) bindings[2];
            this.nextImageView.setTag(null);
            setRootTag(root);
            invalidateAll();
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
                return false;
            }
        }

        /**
         * Dispatches by variable id and returns false for any id not listed, so the caller knows
         * nothing was set; Integer values are unboxed into int setters, so a null there throws
         * NullPointerException.
         */
        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
            if (55 == variableId) {
                setOnSecondaryClick((android.view.View.OnClickListener) variable);
            }
            else if (45 == variableId) {
                setCurrentIndex((Integer) variable);
            }
            else if (44 == variableId) {
                setItemCount((Integer) variable);
            }
            else if (65 == variableId) {
                setOnPrimaryClick((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        /**
         * Every setter keeps the same order: store the field, set its bit under the lock, notify
         * observers of the property id, then request a rebind so executeBindings reads the new
         * value.
         */
        @Override
        public void setItemCount(int ItemCount) {
            this.itemCount = ItemCount;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(44);
            super.requestRebind();
        }
        @Override
        public void setCurrentIndex(int CurrentIndex) {
            this.currentIndex = CurrentIndex;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(45);
            super.requestRebind();
        }
        @Override
        public void setOnSecondaryClick(android.view.View.OnClickListener OnSecondaryClick) {
            this.onSecondaryClick = OnSecondaryClick;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(55);
            super.requestRebind();
        }
        @Override
        public void setOnPrimaryClick(android.view.View.OnClickListener OnPrimaryClick) {
            this.onPrimaryClick = OnPrimaryClick;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(65);
            super.requestRebind();
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags;
            // Copying and clearing the bits in one locked step means a setter that runs during
            // this pass marks work for the next pass instead of having its bit wiped.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
            }
            View.OnClickListener onSecondaryClick = this.onSecondaryClick;
            int currentIndex = this.currentIndex;
            int itemCount = this.itemCount;
            View.OnClickListener onPrimaryClick = this.onPrimaryClick;
            int currentIndexViewVISIBLEViewGONE = 0;
            int currentIndexViewVISIBLEViewGONE1 = 0;

            // 0x16 covers invalidation, index and count, which are the inputs of the next arrow;
            // the previous arrow depends only on invalidation and index (0x12).
            if ((dirtyFlags & 0x16L) != 0) {
                    if ((dirtyFlags & 0x12L) != 0) {
                        // the previous arrow is hidden on the first image
                        boolean currentIndexItemCount = (currentIndex == 0);
                        if((dirtyFlags & 0x12L) != 0) {
                            dirtyFlags |= currentIndexItemCount ? 64L : 32L;
                        }
                        currentIndexViewVISIBLEViewGONE = currentIndexItemCount ? 8 : 0;
                    }

                    // the next arrow is hidden on the last image
                    boolean currentIndexItemCount1 = (currentIndex == --itemCount);
                    if((dirtyFlags & 0x16L) != 0) {
                        dirtyFlags |= currentIndexItemCount1 ? 256L : 128L;
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE: with itemCount 5 and currentIndex 4,
                    // the decremented count is 4, so the next arrow is hidden; the decrement
                    // changes only the local copy.
                    currentIndexViewVISIBLEViewGONE1 = currentIndexItemCount1 ? 8 : 0;
            }
            // batch finished
            if ((dirtyFlags & 0x18L) != 0) {
                    // Each listener is applied only when its own bit or invalidation is set (0x18
                    // for primary, 0x11 for secondary), so changing one listener does not reset
                    // the other arrow.
                    this.previousImageView.setOnClickListener(onPrimaryClick);
            }
            if ((dirtyFlags & 0x12L) != 0) {
                    this.previousImageView.setVisibility(currentIndexViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x11L) != 0) {
                    this.nextImageView.setOnClickListener(onSecondaryClick);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    this.nextImageView.setVisibility(currentIndexViewVISIBLEViewGONE1);
            }
        }
    }
