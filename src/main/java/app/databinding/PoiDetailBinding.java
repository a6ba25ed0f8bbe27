/*
 * Binds a point-of-interest detail layout: twelve variables (highlight and map/detail switches,
 * three bitmaps, walking and driving times, a Poi, two click listeners and a selected index) are
 * pushed into the views and into an included pictures binding. Each setter stores its value, sets
 * one bit in dirtyFlags under the object lock and requests a rebind. executeBindings then
 * snapshots and clears those bits, works out visibilities and texts, and touches only the views
 * whose mask overlaps a dirty bit. The 4096 bit set by invalidateAll is part of every mask, so a
 * full invalidation refreshes every view.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.TravelTime;
import com.brarivia.brarivia.model.search.poi.Poi;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics.TextFormatter;

public class PoiDetailBinding extends PoiDetailsBinding {
	/**
	 * Seventeen binding slots: 0 to 6 are tagged views, 7 is the included pictures binding, and 8
	 * to 16 are views found only by id.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(17);
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;

	static {
		// The view in slot 4 includes the poi_pictures layout, and its binding is placed in slot
		// 7.
		INCLUDES.setIncludes(4, new String[]{"poi_pictures"}, new int[]{7}, new int[]{R.layout.poi_pictures});
		// Views that are located by resource id rather than by binding tag, each mapped to its
		// slot from 8 to 16.
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.touchyView, 8);
		VIEWS_WITH_IDS.put(R.id.featuresTitleTextView, 9);
		VIEWS_WITH_IDS.put(R.id.featuresLinearLayout, 10);
		VIEWS_WITH_IDS.put(R.id.audienceTitleTextView, 11);
		VIEWS_WITH_IDS.put(R.id.audienceTextView, 12);
		VIEWS_WITH_IDS.put(R.id.activitiesTitleTextView, 13);
		VIEWS_WITH_IDS.put(R.id.activitiesTextView, 14);
		VIEWS_WITH_IDS.put(R.id.sizeTitleTextView, 15);
		VIEWS_WITH_IDS.put(R.id.sizeTextView, 16);
	}

	// views
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	private final TextView nameTextView;
	@NonNull
	private final RoundedImagesBinding picturesBinding;

	/**
	 * Bit per variable: highlighted 1, poiBitmap 2, thumbnail 4, walking 8, driving 16, showMap
	 * 32, secondary listener 64, route 128, showDetails 256, poi 512, poi listener 1024,
	 * selectedIndex 2048, all 4096; higher bits are set only inside executeBindings. Every bit
	 * starts set until the constructor's invalidateAll replaces the value with 4096.
	 */
	private long dirtyFlags = -1;

	public PoiDetailBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the inflated tree and fills a 17-element array using INCLUDES and
		// VIEWS_WITH_IDS, so the slot indices above must match the layout.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
	}

	private PoiDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order in this call must match the parent constructor's parameter order; a
		// mismatched index would fail the cast or bind the wrong view.
		super(bindingComponent, root, 0, (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[11], (MaterialButton) bindings[6], (TextView) bindings[1], (LinearLayout) bindings[10], (TextView) bindings[9], (FrameLayout) bindings[4], (TextView) bindings[16], (TextView) bindings[15], (FrameLayout) bindings[5], (View) bindings[8], (TextView) bindings[2]);
		// Clearing the tags that mapBindings used to find these views leaves them free for other
		// use.
		this.actionButton.setTag(null);
		this.durationText.setTag(null);
		this.imageFrame.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.nameTextView = (TextView) bindings[3];
		this.nameTextView.setTag(null);
		this.picturesBinding = (RoundedImagesBinding) bindings[7];
		// Registers the included binding so it shares this binding's lifecycle.
		setContainedBinding(this.picturesBinding);
		this.badgeFrame.setTag(null);
		this.footerText.setTag(null);
		setRootTag(root);
		// Marks everything dirty so the first rebind fills every view and also invalidates the
		// included binding.
		this.invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns false for an unknown id so callers can tell the variable does not belong here. A
		// null for a boolean or index id fails on unboxing.
		boolean variableSet = true;
		if (53 == variableId) {
			this.setHighlighted((boolean) variable);
		} else if (7 == variableId) {
			this.setPoiBitmap((Bitmap) variable);
		} else if (9 == variableId) {
			this.setThumbnailBitmap((Bitmap) variable);
		} else if (29 == variableId) {
			this.setWalkingTime((TravelTime) variable);
		} else if (86 == variableId) {
			this.setDrivingTime((TravelTime) variable);
		} else if (41 == variableId) {
			this.setShowMap((boolean) variable);
		} else if (46 == variableId) {
			this.setSecondaryClickListener((View.OnClickListener) variable);
		} else if (8 == variableId) {
			this.setRouteBitmap((Bitmap) variable);
		} else if (39 == variableId) {
			this.setShowDetails((boolean) variable);
		} else if (62 == variableId) {
			this.setPoi((Poi) variable);
		} else if (26 == variableId) {
			this.setPoiClickListener((View.OnClickListener) variable);
		} else if (44 == variableId) {
			this.setSelectedIndex((Integer) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setPoiBitmap(@Nullable Bitmap poiBitmap) {
		this.poiBitmap = poiBitmap;
		// The field is written before the flag, so a rebind that sees the flag also reads the new
		// value. requestRebind schedules executeBindings rather than running it now.
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public void setRouteBitmap(@Nullable Bitmap routeBitmap) {
		this.routeBitmap = routeBitmap;
		synchronized (this) {
			this.dirtyFlags |= 128;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	@Override
	public void setThumbnailBitmap(@Nullable Bitmap thumbnailBitmap) {
		this.thumbnailBitmap = thumbnailBitmap;
		synchronized (this) {
			this.dirtyFlags |= 4;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public void setPoiClickListener(@Nullable View.OnClickListener poiClickListener) {
		this.poiClickListener = poiClickListener;
		synchronized (this) {
			this.dirtyFlags |= 1024;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}

	@Override
	public void setWalkingTime(@Nullable TravelTime walkingTime) {
		this.walkingTime = walkingTime;
		synchronized (this) {
			this.dirtyFlags |= 8;
		}
		notifyPropertyChanged(29);
		super.requestRebind();
	}

	@Override
	public void setShowDetails(boolean showDetails) {
		this.showDetails = showDetails;
		synchronized (this) {
			this.dirtyFlags |= 256;
		}
		notifyPropertyChanged(39);
		super.requestRebind();
	}

	@Override
	public void setShowMap(boolean showMap) {
		this.showMap = showMap;
		synchronized (this) {
			this.dirtyFlags |= 32;
		}
		notifyPropertyChanged(41);
		super.requestRebind();
	}

	@Override
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		synchronized (this) {
			this.dirtyFlags |= 2048;
		}
		notifyPropertyChanged(44);
		super.requestRebind();
	}

	@Override
	public void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener) {
		this.secondaryClickListener = secondaryClickListener;
		synchronized (this) {
			this.dirtyFlags |= 64;
		}
		notifyPropertyChanged(46);
		super.requestRebind();
	}

	@Override
	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(53);
		super.requestRebind();
	}

	@Override
	public void setPoi(@Nullable Poi poi) {
		this.poi = poi;
		synchronized (this) {
			this.dirtyFlags |= 512;
		}
		notifyPropertyChanged(62);
		super.requestRebind();
	}

	@Override
	public void setDrivingTime(@Nullable TravelTime drivingTime) {
		this.drivingTime = drivingTime;
		synchronized (this) {
			this.dirtyFlags |= 16;
		}
		notifyPropertyChanged(86);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are bound in this layout.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Clearing the flags under the lock means a setter that runs during this pass marks a
			// fresh bit for the next pass instead of being lost.
			this.dirtyFlags = 0;
		}
		boolean highlighted = this.highlighted;
		Bitmap poiBitmap = this.poiBitmap;
		Bitmap thumbnailBitmap = this.thumbnailBitmap;
		TravelTime walkingTime = this.walkingTime;
		TravelTime drivingTime = this.drivingTime;
		boolean showMap = this.showMap;
		View.OnClickListener secondaryClickListener = this.secondaryClickListener;
		Bitmap routeBitmap = this.routeBitmap;
		boolean showDetails = this.showDetails;
		Poi poi = this.poi;
		View.OnClickListener poiClickListener = this.poiClickListener;
		int selectedIndex = this.selectedIndex;
		// the high dirty bits record which branch each condition took
		if ((dirtyFlags & 0x1121L) != 0L) {
			if (highlighted) {
				dirtyFlags |= 0x1000000L;
			} else {
				dirtyFlags |= 0x800000L;
			}
		}
		String poiName = null;
		boolean hasTravelTime = true;
		int picturesBindingVisibility = 0;
		boolean hasDrivingTime;
		String durationTextFormat;
		String footerTextFormat;
		// Both formatted strings take the driving and walking times together, so a change to
		// either one (bits 8 or 16) recomputes both.
		if ((dirtyFlags & 0x1018L) != 0L) {
			hasDrivingTime = drivingTime != null;
			durationTextFormat = TextFormatter.formatBestDistance(drivingTime, walkingTime);
			footerTextFormat = TextFormatter.formatShorterDuration(this.getRoot().getContext(), drivingTime, walkingTime);
			if (hasDrivingTime) {
				dirtyFlags |= 0x10000000L;
			} else {
				dirtyFlags |= 0x8000000L;
			}
		} else {
			durationTextFormat = null;
			footerTextFormat = null;
			hasDrivingTime = false;
		}
		int badgeFrameVisibility;
		// The badge frame is hidden (GONE) when showMap is true and shown otherwise.
		if ((dirtyFlags & 0x1120L) != 0L) {
			if ((dirtyFlags & 0x1020L) != 0L) {
				if (showMap) {
					dirtyFlags |= 0x4000L;
				} else {
					dirtyFlags |= 0x2000L;
				}
			}
			if ((dirtyFlags & 0x1120L) != 0L) {
				if (showMap) {
					dirtyFlags |= 0x40000L;
				} else {
					dirtyFlags |= 0x20000L;
				}
			}
			if ((dirtyFlags & 0x1020L) != 0L && showMap) {
				badgeFrameVisibility = 8;
			} else {
				badgeFrameVisibility = 0;
			}
		} else {
			badgeFrameVisibility = 0;
		}
		// With a null poi, poiName stays null and the name text is cleared.
		if ((dirtyFlags & 0x1200L) != 0L && poi != null) {
			poiName = poi.getName();
		}
		// Traced: highlighted true and showDetails false gives true; highlighted false forces
		// false below, whatever showDetails is.
		boolean highlightedWithoutDetails = (dirtyFlags & 0x1000000L) != 0L && !showDetails;
		boolean hasWalkingTime = (dirtyFlags & 0x8000000L) != 0L && walkingTime != null;
		if ((dirtyFlags & 0x1121L) != 0L) {
			if (!highlighted) {
				highlightedWithoutDetails = false;
			}
			if (highlightedWithoutDetails) {
				dirtyFlags |= 0x4000000L;
			} else {
				dirtyFlags |= 0x2000000L;
			}
		} else {
			highlightedWithoutDetails = false;
		}
		int actionButtonVisibility;
		// Example: drivingTime null, walkingTime set makes hasDrivingTime false, hasWalkingTime
		// true and the button VISIBLE; with both times null the button is GONE. With a driving
		// time present, hasTravelTime keeps its initial true.
		if ((dirtyFlags & 0x1018L) != 0L) {
			if (!hasDrivingTime) {
				hasTravelTime = hasWalkingTime;
			}
			dirtyFlags |= hasTravelTime ? 0x10000L : 0x8000L;
			if (!hasTravelTime) {
				actionButtonVisibility = 8;
			} else {
				actionButtonVisibility = 0;
			}
		} else {
			actionButtonVisibility = 0;
		}
		if ((dirtyFlags & 0x4000000L) != 0L) {
			if ((dirtyFlags & 0x1020L) != 0L) {
				if (showMap) {
					dirtyFlags |= 0x4000L;
				} else {
					dirtyFlags |= 0x2000L;
				}
			}
			if ((dirtyFlags & 0x1120L) != 0L) {
				if (showMap) {
					dirtyFlags |= 0x40000L;
				} else {
					dirtyFlags |= 0x20000L;
				}
			}
		}
		int imageFrameVisibility;
		if ((dirtyFlags & 0x1121L) != 0L) {
			// The image frame is hidden only when highlighted, details off and map on all hold at
			// once.
			boolean hideImageFrame = highlightedWithoutDetails && showMap;
			dirtyFlags |= hideImageFrame ? 0x100000L : 0x80000L;
			if (hideImageFrame) {
				imageFrameVisibility = 8;
			} else {
				imageFrameVisibility = 0;
			}
		} else {
			imageFrameVisibility = 0;
		}
		if ((dirtyFlags & 0x1120L) != 0L) {
			// The included pictures are visible only when both showMap and showDetails are true;
			// otherwise they are GONE.
			boolean showPictures = showMap && showDetails;
			dirtyFlags |= showPictures ? 0x400000L : 0x200000L;
			if (!showPictures) {
				picturesBindingVisibility = 8;
			}
		}
		// A null poiClickListener removes the button's click handler.
		if ((dirtyFlags & 0x1400L) != 0L) {
			this.actionButton.setOnClickListener(poiClickListener);
		}
		if ((dirtyFlags & 0x1018L) != 0L) {
			this.actionButton.setVisibility(actionButtonVisibility);
			TextViewBindingAdapter.setText(this.durationText, durationTextFormat);
			TextViewBindingAdapter.setText(this.footerText, footerTextFormat);
		}
		if ((dirtyFlags & 0x1121L) != 0L) {
			this.imageFrame.setVisibility(imageFrameVisibility);
		}
		if ((dirtyFlags & 0x1200L) != 0L) {
			TextViewBindingAdapter.setText(this.nameTextView, poiName);
		}
		if ((dirtyFlags & 0x1120L) != 0L) {
			this.picturesBinding.getRoot().setVisibility(picturesBindingVisibility);
		}
		if ((dirtyFlags & 0x1002L) != 0L) {
			this.picturesBinding.setFirstBitmap(poiBitmap);
		}
		if ((dirtyFlags & 0x1080L) != 0L) {
			this.picturesBinding.setSecondBitmap(routeBitmap);
		}
		if ((dirtyFlags & 0x1004L) != 0L) {
			this.picturesBinding.setThirdBitmap(thumbnailBitmap);
		}
		if ((dirtyFlags & 0x1800L) != 0L) {
			this.picturesBinding.setPosition(selectedIndex);
		}
		if ((dirtyFlags & 0x1040L) != 0L) {
			this.picturesBinding.setClickListener(secondaryClickListener);
		}
		if ((dirtyFlags & 0x1020L) != 0L) {
			this.badgeFrame.setVisibility(badgeFrameVisibility);
		}
		// Flushes the included binding right away, so the bitmaps, position and listener set above
		// reach its views in this same pass.
		ViewDataBinding.executeBindingsOn(this.picturesBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		// Reports pending work when this binding has dirty bits or the included pictures binding
		// still has changes to apply.
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if ((this.picturesBinding).hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwriting instead of OR-ing is enough because 4096 lies in every update mask.
			this.dirtyFlags = 4096;
		}
		(this.picturesBinding).invalidateAll();
		this.requestRebind();
	}
}
