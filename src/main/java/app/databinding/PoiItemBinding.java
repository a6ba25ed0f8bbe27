/*
 * Abstract base for a point-of-interest row. It keeps the bound Poi and click listener as
 * protected fields for a subclass to apply, and exposes the action button, title, photo and
 * subtitle views as final fields set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.model.search.poi.Poi;

public abstract class PoiItemBinding extends ViewDataBinding {
  /**
   * Not assigned anywhere in this class.
   */
  protected Poi mPoi;

  protected View.OnClickListener mClickListener;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView subtitleText;

  protected PoiItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialButton actionButton, @NonNull TextView titleText,
      @NonNull ImageView photoView, @NonNull TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.photoView = photoView;
    this.subtitleText = subtitleText;
  }
}
