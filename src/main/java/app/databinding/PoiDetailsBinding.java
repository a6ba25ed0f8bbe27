/*
 * Abstract data-binding base for a point-of-interest details view. The constructor stores fourteen
 * view references passed in by a subclass and forwards the binding component, root and local field
 * count to ViewDataBinding. The @Bindable fields hold the current variable values. The abstract
 * setters are how callers change those values, and their behaviour is left to a subclass.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.model.TravelTime;
import com.brarivia.brarivia.model.search.poi.Poi;

public abstract class PoiDetailsBinding extends ViewDataBinding {

  @NonNull public final MaterialButton actionButton;

  @NonNull public final FrameLayout badgeFrame;

  @NonNull public final TextView countText;

  @NonNull public final View divider;

  @NonNull public final TextView distanceText;

  @NonNull public final TextView durationText;

  @NonNull public final LinearLayout detailsLayout;

  @NonNull public final TextView footerText;

  @NonNull public final FrameLayout imageFrame;

  /**
   * Protected so the implementing subclass can read it when binding; nothing in this class assigns
   * it.
   */
  @Bindable protected Poi poi;

  @NonNull public final TextView priceText;

  @Bindable protected Bitmap poiBitmap;

  @Bindable protected Bitmap routeBitmap;

  @Bindable protected Bitmap thumbnailBitmap;

  @Bindable protected View.OnClickListener poiClickListener;

  @NonNull public final TextView ratingText;

  @Bindable protected TravelTime walkingTime;

  /**
   * Boolean variables such as this one, showMap and highlighted default to false until their
   * setters run.
   */
  @Bindable protected boolean showDetails;

  @Bindable protected boolean showMap;

  /**
   * Defaults to 0 until setSelectedIndex is called.
   */
  @Bindable protected int selectedIndex;

  @Bindable protected View.OnClickListener secondaryClickListener;

  @NonNull public final TextView reviewText;

  @Bindable protected boolean highlighted;

  @Bindable protected TravelTime drivingTime;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView titleText;

  /**
   * The parameter order differs from the field order; each view is assigned by name, so a subclass
   * must pass the views in this parameter order, not in field order.
   */
  protected PoiDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView priceText, TextView distanceText,
      MaterialButton actionButton, TextView durationText, LinearLayout detailsLayout,
      TextView ratingText, FrameLayout imageFrame, TextView reviewText, TextView countText,
      FrameLayout badgeFrame, View divider, TextView footerText) {
    // _localFieldCount tells ViewDataBinding how many observable slots to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.distanceText = distanceText;
    this.actionButton = actionButton;
    this.durationText = durationText;
    this.detailsLayout = detailsLayout;
    this.ratingText = ratingText;
    this.imageFrame = imageFrame;
    this.reviewText = reviewText;
    this.countText = countText;
    this.badgeFrame = badgeFrame;
    this.divider = divider;
    this.footerText = footerText;
  }

  public abstract void setPoi(@Nullable Poi poi);

  public abstract void setPoiBitmap(@Nullable Bitmap poiBitmap);

  public abstract void setRouteBitmap(@Nullable Bitmap routeBitmap);

  public abstract void setThumbnailBitmap(@Nullable Bitmap thumbnailBitmap);

  public abstract void setPoiClickListener(@Nullable View.OnClickListener poiClickListener);

  public abstract void setWalkingTime(@Nullable TravelTime walkingTime);

  public abstract void setShowDetails(boolean showDetails);

  public abstract void setShowMap(boolean showMap);

  public abstract void setSelectedIndex(int selectedIndex);

  public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setDrivingTime(@Nullable TravelTime drivingTime);
}
