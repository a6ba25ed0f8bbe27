/*
 * Holds the card's image view and four text views, plus five strings and a click listener that a
 * subclass sets and applies to those views. This base reads none of them and reports no observable
 * field changes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.joooonho.SelectableRoundedImageView;

/**
 * Base for the recently viewed offer card: an image and four text lines, plus the bound values
 * and the card click listener for the subclass to bind.
 */
public abstract class PhotoCardBaseBinding extends ViewDataBinding {
  public final TextView titleView;

  public final SelectableRoundedImageView imageView;

  public final TextView subtitleView;

  public final TextView detailView;

  public final TextView badgeView;

  protected View.OnClickListener clickListener;

  /**
   * There are five strings for four text views, and the base does not say which string goes to
   * which view, so that mapping lives in the subclass.
   */
  protected String ratingText;

  protected String priceText;

  protected String ownerName;

  protected String likedByText;

  protected String likesCountText;

  protected PhotoCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, SelectableRoundedImageView imageView, TextView subtitleView,
      TextView detailView, TextView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.badgeView = badgeView;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound in this layout.
    return false;
  }
}
