package com.brarivia.brarivia.ui.details.reviews

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.content.res.ColorStateList

import androidx.recyclerview.widget.RecyclerView

import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.calendar.VerifiedGuestPopup
import com.brarivia.brarivia.widget.AvatarColors

import app.analytics.ReviewFilter
import utils.formatOneDecimal
import app.databinding.ReviewItemBinding
import app.extensions.animateShow
import app.extensions.setGone
import app.extensions.setInvisible
import app.review.ReviewListItem

class ReviewViewHolder(
    private val binding: ReviewItemBinding,
    private val lang: String
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        review: ReviewListItem.Text,
        translateReview: (ReviewListItem.Text) -> Unit,
        index: Int
    ) {

        binding.titleText.text =
                if (review.name.isNullOrEmpty()) binding.root.context.getString(R.string.offer_reviews_verified_guest)
                else review.name

        binding.dateText.text = review.publishedAt
        binding.ratingBar.rating = review.rating ?: 0.0f
        review.rating?.let {
            binding.ratingText.text = it.toFloat().formatOneDecimal()
        }

        // The placeholder shows only when the comment is blank and a name exists but is blank; a
        // null name never shows it.
        if (review.comment.isBlank() && review.name?.isBlank() == true) {
            animateShow(binding.noReviewTextView)
        } else {
            setGone(binding.noReviewTextView)
        }

        // Hides the title only when a title exists and is empty; a missing commentV2 or null title
        // still shows the view with possibly null text.
        if (review.commentV2 != null && review.commentV2?.title != null && review.commentV2?.title?.isEmpty()!!) {
            setGone(binding.reviewTitleTextView)
        } else {
            animateShow(binding.reviewTitleTextView)
            // originalComment true means the untranslated text is displayed; otherwise the
            // translated fields are used.
            if (review.originalComment == true) {
                binding.reviewTitleTextView.text = review.commentV2?.title
            } else {
                binding.reviewTitleTextView.text = review.commentV2Translated?.title
            }

        }
        if (ReviewFilter.isForeignReview(review, lang)) {
            with(binding.translateReviewButton) {
                // OR-ing keeps existing paint flags and adds the underline.
                paintFlags = paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
            }
            animateShow(binding.translateReviewButton)
            animateShow(binding.translationAttributionLayout)
            binding.translateReviewButton.setOnClickListener {
                // The spinner shows only when asking for a translation; switching back to the
                // original needs no wait.
                if (review.originalComment == true) {
                    animateShow(binding.translateReviewProgressBar)
                } else {
                    setGone(binding.translateReviewProgressBar)
                }
                translateReview(review)
            }
        } else {
            setGone(binding.translateReviewButton)
            setGone(binding.translationAttributionLayout)
        }

        if (review.name.isNullOrEmpty()) {
            animateShow(binding.userPhotoImageView.userPhotoImageView)
            setInvisible(binding.userPhotoImageView.userPhotoTextView)
        } else {
            setInvisible(binding.userPhotoImageView.userPhotoImageView)
            animateShow(binding.userPhotoImageView.userPhotoTextView)
            // A non-empty name here, so taking the first character cannot go out of range.
            val userNameInitials =
                (review.name.substring(0, 1))
            binding.userPhotoImageView.userPhotoTextView.text = userNameInitials

            val background =
                binding.userPhotoImageView.userPhotoTextView.background as? GradientDrawable
            background?.setColor(
                        ColorStateList.valueOf(
                            if (index == 0) binding.root.context.getColor(R.color.yellowish_orange) else AvatarColors.forId(
                                review.id
                            )
                        )
            )

        }

        // Emptiness is checked on the original text even when the translated text is what gets
        // displayed.
        if (review.commentV2?.positive.isNullOrEmpty()) {
            setGone(binding.reviewPositiveCommentExpandableTextView)
            setGone(binding.plusButton)
        } else {
            animateShow(binding.reviewPositiveCommentExpandableTextView)
            animateShow(binding.plusButton)
            binding.reviewPositiveCommentExpandableTextView.text =
                    if (review.originalComment == true) review.commentV2?.positive else review.commentV2Translated?.positive
        }

        if (review.commentV2?.negative.isNullOrEmpty()) {
            setGone(binding.reviewNegativeCommentExpandableTextView)
            setGone(binding.minusButton)
        } else {
            animateShow(binding.reviewNegativeCommentExpandableTextView)
            animateShow(binding.minusButton)
            binding.reviewNegativeCommentExpandableTextView.text =
                    if (review.originalComment == true) review.commentV2?.negative else review.commentV2Translated?.negative
        }

        if (review.commentV2?.general.isNullOrEmpty()) {
            setGone(binding.reviewCommentExpandableTextView)
        } else {
            animateShow(binding.reviewCommentExpandableTextView)
            binding.reviewCommentExpandableTextView.text =
                    if (review.originalComment == true) review.commentV2?.general else review.commentV2Translated?.general
        }

        binding.verifiedImageView.setOnClickListener {
            VerifiedGuestPopup(context = it.context).show(
                binding.verifiedImageView,
                it.context.getString(R.string.offer_reviews_verified_guest)
            )
        }

        // Applied after the click setup so each rebind shows the review's stored loading flag, not
        // a leftover spinner from a reused holder.
        if (review.isLoading == true) {
            animateShow(binding.translateReviewProgressBar)
        } else {
            setGone(binding.translateReviewProgressBar)
        }
        // The button label offers the opposite of what is currently displayed.
        if (review.originalComment == true) {
            binding.translateReviewButton.text = binding.root.context.getString(R.string.translate_this_review)
        } else {
            binding.translateReviewButton.text = binding.root.context.getString(R.string.show_original)
        }

    }
}
