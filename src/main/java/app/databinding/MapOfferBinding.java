/*
 * Drives a map-and-offer screen. Each setter stores a value in an inherited field, sets one bit in
 * mDirtyFlags and schedules a rebind; executeBindings later pushes only the changed values into
 * two included bindings and the toolbar. The poi-details binding receives most values, while the
 * bottom-sheet offer binding receives the offer and one click listener, and the compact flag
 * decides which of the two is shown. Bit 0x8000, set by invalidateAll, is part of every check, so
 * a full invalidation re-pushes everything. The holder counts as pending while it or either child
 * has dirty flags.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.TravelTime;
import com.brarivia.brarivia.model.search.Offer;
import com.brarivia.brarivia.model.search.poi.Poi;
import com.brarivia.brarivia.widget.NestedMaxHeightScrollView;

import app.analytics.OfferTextFormatter;

public class MapOfferBinding extends OfferDetailBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout containerLayout;
    private long mDirtyFlags;
    private final PoiDetailsBinding poiDetailsBinding;
    private final OfferItemBinding3 bottomSheetMapOfferBinding;

    static {
        // The included-layout table covers 8 views. Includes under view index 2 occupy slots 3 and
        // 4, with offer_poi at 3 and bottom_sheet_map_offer at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                2,
                new String[] {"offer_poi", "bottom_sheet_map_offer"},
                new int[] {3, 4},
                new int[] {R.layout.offer_poi, R.layout.bottom_sheet_map_offer});
        // Views that have ids but no binding expressions get fixed slots 5 to 7, which the
        // constructor passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 5);
        sViewsWithIds.put(R.id.bottomSheet, 6);
        sViewsWithIds.put(R.id.poiNestedMaxHeightScrollView, 7);
    }

    public MapOfferBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private MapOfferBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // Slot order from mapBindings: 0 is the root CoordinatorLayout, 1 the toolbar, 2 the
        // LinearLayout holding the includes, 5 the map container, 6 the bottom sheet and 7 the
        // scroll view.
        super(bindingComponent, root, 0, (FrameLayout) objects[6], (FragmentContainerView) objects[5],
                (NestedMaxHeightScrollView) objects[7], (CoordinatorLayout) objects[0], (MaterialToolbar) objects[1]);
        this.mDirtyFlags = -1L;
        (containerLayout = (LinearLayout) objects[2]).setTag(null);
        poiDetailsBinding = (PoiDetailsBinding) objects[3];
        // Registering each included binding as contained makes rebind requests from that child go
        // through this holder.
        this.setContainedBinding(poiDetailsBinding);
        bottomSheetMapOfferBinding = (OfferItemBinding3) objects[4];
        this.setContainedBinding(bottomSheetMapOfferBinding);
        // Clearing the binding tags on these views leaves the tag set by setRootTag on the root as
        // the way the framework finds this holder.
        coordinatorLayout.setTag(null);
        toolbar.setTag(null);
        this.setRootTag(root);
        // invalidateAll overwrites the -1 set above with only the full-invalidation bit 0x8000 and
        // also invalidates both children.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Each variable id routes to one setter, and an unknown id returns false so the caller
        // knows the variable does not belong to this layout. A value of the wrong type fails the
        // cast, and a null Boolean or Integer fails when unboxed into a boolean or int parameter.
        if (56 == variableId) {
            this.setOffer((Offer) value);
        } else if (53 == variableId) {
            this.setExpanded((Boolean) value);
        } else if (39 == variableId) {
            this.setShowBadge((Boolean) value);
        } else if (7 == variableId) {
            this.setPoiBitmap((Bitmap) value);
        } else if (9 == variableId) {
            this.setMapBitmap((Bitmap) value);
        } else if (62 == variableId) {
            this.setPoi((Poi) value);
        } else if (29 == variableId) {
            this.setDrivingTime((TravelTime) value);
        } else if (86 == variableId) {
            this.setTransitTime((TravelTime) value);
        } else if (44 == variableId) {
            this.setPosition((Integer) value);
        } else if (75 == variableId) {
            this.setCompact((Boolean) value);
        } else if (43 == variableId) {
            this.setPoiClickListener((View.OnClickListener) value);
        } else if (41 == variableId) {
            this.setShowLocation((Boolean) value);
        } else if (63 == variableId) {
            this.setBottomSheetClickListener((View.OnClickListener) value);
        } else if (46 == variableId) {
            this.setOfferClickListener((View.OnClickListener) value);
        } else {
            if (8 != variableId) {
                return false;
            }
            this.setOfferBitmap((Bitmap) value);
        }
        return true;
    }

    /**
     * All setters follow one pattern: store the value, OR one bit into mDirtyFlags under the lock,
     * notify the property id, then request a rebind. Bits run 1, 2, 4 up to 16384, one per setter;
     * e.g. this setter uses 8 and setOfferBitmap uses 16384.
     */
    public void setPoiBitmap(@Nullable final Bitmap poiBitmap) {
        // The value is stored in the inherited mainImage field, which executeBindings forwards to
        // poiDetailsBinding.setPoiBitmap.
        this.mainImage = poiBitmap;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setOfferBitmap(@Nullable final Bitmap offerBitmap) {
        // thumbnailImage is what executeBindings passes on as the route bitmap of the poi-details
        // binding.
        this.thumbnailImage = offerBitmap;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setMapBitmap(@Nullable final Bitmap mapBitmap) {
        // mapImage ends up as the thumbnail bitmap of the poi-details binding.
        this.mapImage = mapBitmap;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setDrivingTime(@Nullable final TravelTime drivingTime) {
        // The value is kept in checkInTime and later handed to the poi-details walking time.
        this.checkInTime = drivingTime;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    public void setShowBadge(boolean showBadge) {
        // isFavorite feeds poiDetailsBinding.setShowDetails.
        this.isFavorite = showBadge;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setShowLocation(boolean showLocation) {
        this.isShared = showLocation;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setPoiClickListener(@Nullable final View.OnClickListener poiClickListener) {
        // This listener ends up on the bottom-sheet offer binding, not on the poi details.
        this.shareClickListener = poiClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setPosition(int position) {
        this.selectedIndex = position;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setOfferClickListener(@Nullable final View.OnClickListener offerClickListener) {
        this.favoriteClickListener = offerClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    public void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void setOffer(@Nullable final Offer offer) {
        this.offer = offer;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setPoi(@Nullable final Poi poi) {
        this.poi = poi;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setBottomSheetClickListener(@Nullable final View.OnClickListener bottomSheetClickListener) {
        // This listener is forwarded to poiDetailsBinding.setPoiClickListener.
        this.mapClickListener = bottomSheetClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    public void setCompact(boolean isEditable) {
        // isEditable is the value that decides the compact visibility swap in executeBindings.
        this.isEditable = isEditable;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    public void setTransitTime(@Nullable final TravelTime drivingTime) {
        // The value is stored in checkOutTime and later forwarded as the poi-details driving time.
        this.checkOutTime = drivingTime;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means that setters called while this
            // pass runs mark work for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are read into locals once, so each value stays the same for the whole pass.
        final Offer offer = this.offer;
        final boolean expanded = this.isExpanded;
        final boolean showBadge = this.isFavorite;
        final Bitmap poiBitmap = this.mainImage;
        final Bitmap mapBitmap = this.mapImage;
        final Poi poi = this.poi;
        final TravelTime drivingTime = this.checkInTime;
        final TravelTime transitTime = this.checkOutTime;
        final int position = this.selectedIndex;
        final boolean compact = this.isEditable;
        final View.OnClickListener poiClickListener = this.shareClickListener;
        final boolean showLocation = this.isShared;
        final View.OnClickListener bottomSheetClickListener = this.mapClickListener;
        final View.OnClickListener offerClickListener = this.favoriteClickListener;
        final Bitmap offerBitmap = this.thumbnailImage;
        String displayName = null;
        String locationName = null;
        long compactFlag = 0L;
        int visibility = 0;
        int visibility2 = 0;
        // Mask 0x8001 is the offer bit plus the full-invalidation bit, and every check below pairs
        // its setter bit with 0x8000 the same way. getDisplayName is called even when offer is
        // null, and a null offer or location leaves locationName null, which clears the toolbar
        // subtitle.
        if ((mDirtyFlags & 0x8001L) != 0x0L) {
            displayName = OfferTextFormatter.getDisplayName(offer);
            Offer.Location location = null;
            if (offer != null) {
                location = offer.getLocation();
            }
            if (location != null) {
                locationName = location.getName();
            }
        }
        if ((0x8200L & mDirtyFlags) != 0x0L) {
            // marks which visibility branch was taken for the compact state
            if ((0x8200L & mDirtyFlags) != 0x0L) {
                if (compact) {
                    mDirtyFlags |= 0x20000L;
                    compactFlag = 524288L;
                } else {
                    mDirtyFlags |= 0x10000L;
                    compactFlag = 262144L;
                }
                mDirtyFlags |= compactFlag;
            }
            // View.GONE is 8 and View.VISIBLE is 0. Compact true therefore hides the poi details
            // and shows the bottom-sheet offer, and compact false does the reverse.
            visibility = (compact ? 8 : 0);
            visibility2 = (compact ? 0 : 8);
        }
        // Each mask pairs one setter bit with 0x8000; e.g. 0x8400 tracks the listener stored by
        // setPoiClickListener.
        final long poiClickListenerDirty = 0x8400L & mDirtyFlags;
        final long showLocationDirty = 0x8800L & mDirtyFlags;
        final long bottomSheetClickListenerDirty = 0x9000L & mDirtyFlags;
        final long offerClickListenerDirty = 0xA000L & mDirtyFlags;
        final long offerBitmapDirty = 0xC000L & mDirtyFlags;
        // Both visibilities are set together, so after any compact change only one included layout
        // is visible.
        if ((mDirtyFlags & 0x8200L) != 0x0L) {
            this.poiDetailsBinding.getRoot().setVisibility(visibility);
            this.bottomSheetMapOfferBinding.getRoot().setVisibility(visibility2);
        }
        if ((mDirtyFlags & 0x8008L) != 0x0L) {
            this.poiDetailsBinding.setPoiBitmap(poiBitmap);
        }
        if (offerBitmapDirty != 0x0L) {
            this.poiDetailsBinding.setRouteBitmap(offerBitmap);
        }
        if ((mDirtyFlags & 0x8010L) != 0x0L) {
            this.poiDetailsBinding.setThumbnailBitmap(mapBitmap);
        }
        if (bottomSheetClickListenerDirty != 0x0L) {
            this.poiDetailsBinding.setPoiClickListener(bottomSheetClickListener);
        }
        if ((0x8040L & mDirtyFlags) != 0x0L) {
            this.poiDetailsBinding.setWalkingTime(drivingTime);
        }
        if ((0x8004L & mDirtyFlags) != 0x0L) {
            this.poiDetailsBinding.setShowDetails(showBadge);
        }
        if (showLocationDirty != 0x0L) {
            this.poiDetailsBinding.setShowMap(showLocation);
        }
        if ((0x8100L & mDirtyFlags) != 0x0L) {
            this.poiDetailsBinding.setSelectedIndex(position);
        }
        if (offerClickListenerDirty != 0x0L) {
            this.poiDetailsBinding.setSecondaryClickListener(offerClickListener);
        }
        if ((0x8002L & mDirtyFlags) != 0x0L) {
            this.poiDetailsBinding.setHighlighted(expanded);
        }
        if ((0x8020L & mDirtyFlags) != 0x0L) {
            this.poiDetailsBinding.setPoi(poi);
        }
        if ((0x8080L & mDirtyFlags) != 0x0L) {
            this.poiDetailsBinding.setDrivingTime(transitTime);
        }
        if (poiClickListenerDirty != 0x0L) {
            this.bottomSheetMapOfferBinding.setClickListener(poiClickListener);
        }
        if ((mDirtyFlags & 0x8001L) != 0x0L) {
            this.bottomSheetMapOfferBinding.setOffer(offer);
            this.toolbar.setSubtitle(locationName);
            this.toolbar.setTitle(displayName);
        }
        // Children execute after all values have been pushed into them, so their own dirty state
        // is flushed within this same pass.
        executeBindingsOn(this.poiDetailsBinding);
        executeBindingsOn(this.bottomSheetMapOfferBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        // Children are checked after this holder's own flags, so a pending child binding also
        // keeps this holder reported as pending.
        if (this.poiDetailsBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bottomSheetMapOfferBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces any individual bits with the single bit 0x8000,
            // which every check in executeBindings includes.
            this.mDirtyFlags = 32768L;
        }
        this.poiDetailsBinding.invalidateAll();
        this.bottomSheetMapOfferBinding.invalidateAll();
        this.requestRebind();
    }
}
