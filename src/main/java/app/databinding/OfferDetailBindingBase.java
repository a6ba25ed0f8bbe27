/*
 * Abstract data-binding base for an offer detail layout. It keeps the titleText view and declares
 * protected offer, availability, expansion and click-listener fields that this class itself never
 * sets.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.model.search.Offer;

public abstract class OfferDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected Offer mOffer;

  protected boolean mIsAvailable;

  protected boolean mIsExpanded;

  protected View.OnClickListener mOnClickListener;

  protected OfferDetailBindingBase(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView titleText) {
    // The root and the local field count go straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
