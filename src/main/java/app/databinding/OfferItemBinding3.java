/*
 * Abstract binding that exposes a label and an action button and declares setters for an offer and
 * a click listener. Values are stored in mOffer and mClickListener, and the view updates are left
 * to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.model.search.Offer;

public abstract class OfferItemBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final MaterialButton actionButton;

  protected Offer mOffer;

  protected View.OnClickListener mClickListener;

  protected OfferItemBinding3(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView labelTextView,
      @NonNull MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTextView = labelTextView;
    this.actionButton = actionButton;
  }

  /**
   * Both setters accept null, and what null means for the views is decided by the subclass.
   */
  public abstract void setOffer(@Nullable Offer offer);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
