/*
 * Binds a list item showing an aggregated review: provider name and logo, a rating bar, rating
 * text and a review body. bind checks each required child by ID in turn and throws a
 * NullPointerException naming the first one missing. Otherwise it returns the binding, whose
 * public fields give typed access for whoever fills the row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class ItemReviewAggBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView aggregatedReviewBody;

  /**
   * Not a separate view: bind sets it to the root cast to ConstraintLayout, so it is the same
   * object getRoot returns.
   */
  public final ConstraintLayout container;

  public final ImageView logo;

  public final TextView provider;

  public final AppCompatRatingBar ratingBar;

  public final TextView ratingText;

  private ItemReviewAggBinding(ConstraintLayout rootView,
      TextView aggregatedReviewBody, ConstraintLayout container,
      ImageView logo, TextView provider, AppCompatRatingBar ratingBar,
      TextView ratingText) {
    this.rootView = rootView;
    this.aggregatedReviewBody = aggregatedReviewBody;
    this.container = container;
    this.logo = logo;
    this.provider = provider;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemReviewAggBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params, then added only when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_agg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemReviewAggBinding bind(View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that returned null, which the message
    // below reports.
    missingId: {
      id = R.id.aggregatedReviewBodyTextView;
      TextView aggregatedReviewBody = ViewBindings.findChildViewById(rootView, id);
      if (aggregatedReviewBody == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it cannot break out; a root of another type throws
      // ClassCastException here instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.logoImageView;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.providerTextView;
      TextView provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.ratingProgressBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      return new ItemReviewAggBinding((ConstraintLayout) rootView, aggregatedReviewBody, container,
          logo, provider, ratingBar, ratingText);
    }
    // getResourceName gives the readable resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
