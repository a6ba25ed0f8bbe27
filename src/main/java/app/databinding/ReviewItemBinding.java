/*
 * Binds the review-item layout, a LinearLayout root, to typed fields. These cover its texts,
 * rating bar, plus and minus icons, expandable comment views, translation controls, verified icon
 * and an included user-photo layout. inflate builds the tree unattached, optionally adds it to the
 * parent, then calls bind. bind looks up each child by ID in a fixed order and stops at the first
 * one missing, wraps the include in a UserPhotoBinding, and hands everything to the private
 * constructor. A missing view ends in a NullPointerException naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;
import com.brarivia.brarivia.widget.textview.ShowMoreTextView;

public final class ReviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final TextView noReviewText;

  @NonNull
  public final ImageView plusButton;

  /**
   * Found under R.id.ratingProgressBar, not an ID named after the field.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  /**
   * Found under R.id.reviewCommentExpandableTextView; the negative and positive comment fields
   * below follow the same pattern with their own IDs.
   */
  @NonNull
  public final ShowMoreTextView commentText;

  @NonNull
  public final ShowMoreTextView negativeCommentText;

  @NonNull
  public final ShowMoreTextView positiveCommentText;

  @NonNull
  public final TextView reviewTitleText;

  @NonNull
  public final LinearLayout subtitleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * A TextView, not a Button, found under R.id.translateReviewButton.
   */
  @NonNull
  public final TextView translateButton;

  @NonNull
  public final LinearLayout translateButtonLayout;

  @NonNull
  public final ProgressBar translateProgressBar;

  @NonNull
  public final LinearLayout translationAttributionLayout;

  /**
   * A nested binding rather than a view: bind builds it from the view found under
   * R.id.userPhotoImageView.
   */
  @NonNull
  public final UserPhotoBinding userPhotoBinding;

  @NonNull
  public final ImageView verifiedImageView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null when it
   * is stored.
   */
  private ReviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull ImageView minusButton, @NonNull TextView noReviewText,
      @NonNull ImageView plusButton, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView ratingText, @NonNull ShowMoreTextView commentText,
      @NonNull ShowMoreTextView negativeCommentText,
      @NonNull ShowMoreTextView positiveCommentText, @NonNull TextView reviewTitleText,
      @NonNull LinearLayout subtitleLayout, @NonNull TextView titleText,
      @NonNull TextView translateButton, @NonNull LinearLayout translateButtonLayout,
      @NonNull ProgressBar translateProgressBar,
      @NonNull LinearLayout translationAttributionLayout,
      @NonNull UserPhotoBinding userPhotoBinding, @NonNull ImageView verifiedImageView) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.minusButton = minusButton;
    this.noReviewText = noReviewText;
    this.plusButton = plusButton;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.commentText = commentText;
    this.negativeCommentText = negativeCommentText;
    this.positiveCommentText = positiveCommentText;
    this.reviewTitleText = reviewTitleText;
    this.subtitleLayout = subtitleLayout;
    this.titleText = titleText;
    this.translateButton = translateButton;
    this.translateButtonLayout = translateButtonLayout;
    this.translateProgressBar = translateProgressBar;
    this.translationAttributionLayout = translationAttributionLayout;
    this.userPhotoBinding = userPhotoBinding;
    this.verifiedImageView = verifiedImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own root rather than the parent. Attaching is
    // done afterwards with addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the ID that was
    // not found, so the one exit below can name it.
    missingId: {
      // Lookups run in this order and the first failure wins: if both minusButton and
      // verifiedImageView are missing, the exception names only the minus button's ID.
      id = R.id.dateTextView;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.minusButton;
      ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.noReviewTextView;
      TextView noReviewText = ViewBindings.findChildViewById(rootView, id);
      if (noReviewText == null) {
        break missingId;
      }

      id = R.id.plusButton;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // findChildViewById is generic, so the widget type comes from this declaration. A view of
      // another type under this ID fails here with ClassCastException rather than with the
      // missing-view error.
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

      id = R.id.reviewCommentExpandableTextView;
      ShowMoreTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.reviewNegativeCommentExpandableTextView;
      ShowMoreTextView negativeCommentText = ViewBindings.findChildViewById(rootView, id);
      if (negativeCommentText == null) {
        break missingId;
      }

      id = R.id.reviewPositiveCommentExpandableTextView;
      ShowMoreTextView positiveCommentText = ViewBindings.findChildViewById(rootView, id);
      if (positiveCommentText == null) {
        break missingId;
      }

      id = R.id.reviewTitleTextView;
      TextView reviewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleText == null) {
        break missingId;
      }

      id = R.id.subtitleLayout;
      LinearLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.translateReviewButton;
      TextView translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.translateReviewButtonLayout;
      LinearLayout translateButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (translateButtonLayout == null) {
        break missingId;
      }

      id = R.id.translateReviewProgressBar;
      ProgressBar translateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (translateProgressBar == null) {
        break missingId;
      }

      id = R.id.translationAttributionLayout;
      LinearLayout translationAttributionLayout = ViewBindings.findChildViewById(rootView, id);
      if (translationAttributionLayout == null) {
        break missingId;
      }

      id = R.id.userPhotoImageView;
      // Found as a plain View because it is only the root of the included layout that
      // UserPhotoBinding.bind then wraps.
      View userPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoView == null) {
        break missingId;
      }
      // UserPhotoBinding.bind may throw for a missing child inside the include, before the
      // remaining lookups run.
      UserPhotoBinding binding_userPhotoBinding = UserPhotoBinding.bind(userPhotoView);

      // This lookup runs last, after the include has been bound, so it is reached only if
      // UserPhotoBinding.bind returns normally.
      id = R.id.verifiedImageView;
      ImageView verifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (verifiedImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ReviewItemBinding((LinearLayout) rootView, dateText, minusButton, noReviewText,
          plusButton, ratingBar, ratingText, commentText, negativeCommentText, positiveCommentText,
          reviewTitleText, subtitleLayout, titleText, translateButton, translateButtonLayout,
          translateProgressBar, translationAttributionLayout, binding_userPhotoBinding,
          verifiedImageView);
    }
    // getResourceName turns the numeric ID left in id into its resource name. A missing rating
    // bar, for example, is reported by the ratingProgressBar name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
