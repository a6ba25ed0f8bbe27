/*
 * Abstract binding for a review rating row. It holds a rating label, a rating bar and a review
 * count, and declares one bindable click listener; the constructor only forwards its first three
 * arguments to ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReviewRatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView reviewCount;

  @Bindable
  protected View.OnClickListener clickHandler;

  protected ReviewRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ratingLabel, AppCompatRatingBar ratingBar, TextView reviewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingLabel = ratingLabel;
    this.ratingBar = ratingBar;
    this.reviewCount = reviewCount;
  }
}
