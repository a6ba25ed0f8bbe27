/*
 * Fills one review row of a RecyclerView from a ReviewListItem.Text each time bind is called:
 * author title, date and rating, the structured positive, negative and general comments, an avatar
 * with a photo or initials, and translation controls. Each text field is read from commentV2 when
 * review.originalComment is true and from commentV2Translated otherwise. Most visibility choices
 * set both outcomes, so a recycled holder does not carry those views' visibility over from the
 * review it showed before. No translation happens here: the translate button hands the review to
 * the translateReview callback, and the progress bar follows review.isLoading on the next bind.
 */
package com.brarivia.brarivia.ui.details.reviews

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.content.res.ColorStateList
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.calendar.VerifiedGuestPopup
import com.brarivia.brarivia.widget.AvatarColors

import app.analytics.ReviewFilter
import app.analytics.TextFormatter
import app.databinding.ReviewItemBinding
import app.extensions.animateShow
import app.extensions.setGone
import app.extensions.setInvisible
import app.review.ReviewListItem

/**
 * lang is passed to ReviewFilter.isForeignReview to decide whether the translate controls appear.
 */
class ReviewViewHolder(
    private val binding: ReviewItemBinding,
    private val lang: String
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        review: ReviewListItem.Text,
        translateReview: (ReviewListItem.Text) -> Unit,
        index: Int
    ) {

        // A null or empty name falls back to the verified-guest label; the same test at the avatar
        // step picks the photo over initials.
        binding.titleText.text =
                if (review.name.isNullOrEmpty()) binding.root.context.getString(R.string.offer_reviews_verified_guest)
                else review.name

        binding.dateText.text = review.publishedAt
        // A null rating sets the bar to 0, and the numeric label is written only when a rating
        // exists.
        binding.ratingBar.rating = review.rating ?: 0.0f
        review.rating?.let {
            binding.ratingText.text = TextFormatter.formatOneDecimal(it.toFloat())
        }

        // The no-review text shows only when the comment is blank and the name is non-null but
        // blank; a null name keeps it gone.
        if (review.comment.isBlank() && review.name?.isBlank() == true) {
            animateShow(binding.noReviewText)
        } else {
            setGone(binding.noReviewText)
        }

        // The title is hidden only when commentV2 has a non-null empty title; a null commentV2 or
        // null title still shows the view, filled from the original or translated title.
        if (review.commentV2 != null && review.commentV2?.title != null && review.commentV2?.title?.isEmpty()!!) {
            setGone(binding.reviewTitleText)
        } else {
            animateShow(binding.reviewTitleText)
            if (review.originalComment == true) {
                binding.reviewTitleText.text = review.commentV2?.title
            } else {
                binding.reviewTitleText.text = review.commentV2Translated?.title
            }

        }
        if (ReviewFilter.isForeignReview(review, lang)) {
            with(binding.translateButton) {
                // OR-ing the flag leaves it set once, so repeated binds don't change it.
                paintFlags = paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
            }
            animateShow(binding.translateButton)
            animateShow(binding.translationAttributionLayout)
            // Clicking while the original is shown starts the progress bar for the translation;
            // clicking while the translation is shown hides it; the same callback runs in both
            // cases.
            binding.translateButton.setOnClickListener {
                if (review.originalComment == true) {
                    animateShow(binding.translateProgressBar)
                } else {
                    setGone(binding.translateProgressBar)
                }
                translateReview(review)
            }
        } else {
            setGone(binding.translateButton)
            setGone(binding.translationAttributionLayout)
        }

        if (review.name.isNullOrEmpty()) {
            animateShow(binding.userPhotoBinding.photoImage)
            setInvisible(binding.userPhotoBinding.initialsText)
        } else {
            setInvisible(binding.userPhotoBinding.photoImage)
            animateShow(binding.userPhotoBinding.initialsText)
            // substring(0, 1) cannot fail here because this branch only runs for a non-empty name;
            // the initial is the name's first character.
            val userNameInitials =
                (review.name.substring(0, 1))
            binding.userPhotoBinding.initialsText.text = userNameInitials

            val background =
                binding.userPhotoBinding.initialsText.background as? GradientDrawable
            // The first row (index 0) always gets yellowish_orange, the others
            // AvatarColors.forId(review.id); when the background is not a GradientDrawable the
            // cast yields null and no color is set.
            background?.setColor(
                        ColorStateList.valueOf(
                            if (index == 0) binding.root.context.getColor(R.color.yellowish_orange) else AvatarColors.forId(
                                review.id
                            )
                        )
            )

        }

        // Each comment part is tested on the original commentV2 and, when present, filled from the
        // original or translated part by originalComment.
        if (review.commentV2?.positive.isNullOrEmpty()) {
            setGone(binding.positiveCommentText)
            setGone(binding.plusButton)
        } else {
            animateShow(binding.positiveCommentText)
            animateShow(binding.plusButton)
            binding.positiveCommentText.text =
                    if (review.originalComment == true) review.commentV2?.positive else review.commentV2Translated?.positive
        }

        if (review.commentV2?.negative.isNullOrEmpty()) {
            setGone(binding.negativeCommentText)
            setGone(binding.minusButton)
        } else {
            animateShow(binding.negativeCommentText)
            animateShow(binding.minusButton)
            binding.negativeCommentText.text =
                    if (review.originalComment == true) review.commentV2?.negative else review.commentV2Translated?.negative
        }

        if (review.commentV2?.general.isNullOrEmpty()) {
            setGone(binding.commentText)
        } else {
            animateShow(binding.commentText)
            binding.commentText.text =
                    if (review.originalComment == true) review.commentV2?.general else review.commentV2Translated?.general
        }

        binding.verifiedImageView.setOnClickListener {
            VerifiedGuestPopup(context = it.context).show(
                binding.verifiedImageView,
                it.context.getString(R.string.offer_reviews_verified_guest)
            )
        }

        // This runs after the click listener is set, so each bind shows the progress state the
        // item carries rather than one left by an earlier click.
        if (review.isLoading == true) {
            animateShow(binding.translateProgressBar)
        } else {
            setGone(binding.translateProgressBar)
        }
        // The label offers the opposite of what is shown: translate while the original is visible,
        // show original while the translation is.
        if (review.originalComment == true) {
            binding.translateButton.text = binding.root.context.getString(R.string.translate_this_review)
        } else {
            binding.translateButton.text = binding.root.context.getString(R.string.show_original)
        }

    }

    /**
     * These helpers forward to the app.extensions view functions.
     */
    private fun animateShow(view: View) = view.animateShow()

    private fun setGone(view: View) = view.setGone()

    private fun setInvisible(view: View) = view.setInvisible()
}
