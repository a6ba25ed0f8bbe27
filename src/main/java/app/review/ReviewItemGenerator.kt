/*
 * Turns review data into the rows of a review list. buildItems puts a header with the count, the
 * average and the per-category averages first. Reviews that have comment text and no aggregated
 * data become text rows, then aggregated reviews become provider rows. A LoadMore row is added
 * last when more pages exist. Each text row gets its comment as styled text, with the bold
 * positive and negative labels read from ReviewLabels. generateReviewItem gives the same
 * single-review conversion to callers such as ReviewTranslator.
 */
package app.review

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import app.analytics.TextFormatter
import com.brarivia.brarivia.data.model.review.Review
import com.brarivia.brarivia.data.model.review.ReviewResponse
import mapper.CommentMapper

class ReviewItemGenerator(private val resourceLoader: ReviewLabels) {

    /**
     * Both labels are read once, when the generator is built, and reused for every comment.
     */
    private val positiveLabel = resourceLoader.getPositiveLabel()
    private val negativeLabel = resourceLoader.getNegativeLabel()

    /**
     * Builds the text in a fixed order: general, then the positive part, then the negative part,
     * each only when present. A null comment gives an empty string. For example, general " Nice "
     * and positive "Clean" give "Nice\n" plus the bold positive label and "\nClean\n".
     */
    private fun buildCommentText(comment: Review.Comment?): Spanned {
        val spannableStringBuilder = SpannableStringBuilder("")
        comment?.let {
            it.general?.let { s ->
                spannableStringBuilder.append(s.trim())
                    .append("\n")
            }
            it.positive?.let { s ->
                val labelSpan = StyleSpan(Typeface.BOLD)
                // The start is recorded before the label is appended, so the bold span covers
                // exactly the label.
                val startIndex = spannableStringBuilder.length
                spannableStringBuilder.append(positiveLabel)
                // INCLUSIVE_EXCLUSIVE means text appended at the span's end is not bold, so the
                // newline and the comment after it stay regular.
                spannableStringBuilder.setSpan(
                    labelSpan,
                    startIndex,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append("\n")
                    .append(s.trim())
                    .append("\n")
            }
            it.negative?.let { s ->
                val labelSpan = StyleSpan(Typeface.BOLD)
                val startIndex = spannableStringBuilder.length
                spannableStringBuilder.append(negativeLabel)
                spannableStringBuilder.setSpan(
                    labelSpan,
                    startIndex,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The negative text is not trimmed and gets no trailing newline, so it ends the
                // string.
                spannableStringBuilder.append("\n")
                    .append(s)
            }
        }
        return spannableStringBuilder
    }

    private fun createReviewItem(review: Review): ReviewListItem.Text {
        val comment = buildCommentText(review.comment)
        val translatedComment =
            review.translatedComment?.let { buildCommentText(it) }
        // Falls back to "en" when the review has no comment or the comment has no language.
        val language = review.comment?.language ?: "en"

        val publishedAt = TextFormatter.formatMonthYear(review.publishedAt)

        // Each rating detail is a map, and only its first entry is read; first() throws on an
        // empty map. Keys with no label are dropped. Entries that map to the same label overwrite
        // each other, and the last one wins.
        val ratingDetails = mutableMapOf<String, Float>()
        review.ratingDetails.forEach { item ->
            val entry = item.entries.first()
            resourceLoader.getRatingDetailLabel(entry.key)?.let {
                ratingDetails[it] = entry.value
            }
        }

        return ReviewListItem.Text(
            review.id,
            review.offerId,
            publishedAt,
            review.name,
            comment,
            translatedComment,
            language,
            review.rating,
            ratingDetails,
            CommentMapper().map(review.comment),
            CommentMapper().map(review.translatedComment)
        )
    }

    /**
     * A review with only a title passes this check, although buildCommentText does not render the
     * title.
     */
    private fun hasCommentText(review: Review): Boolean {
        return review.comment?.title != null ||
            review.comment?.general != null ||
            review.comment?.positive != null ||
            review.comment?.negative != null
    }

    fun buildItems(
        reviewCount: Int,
        averageRating: Float?,
        reviews: List<Review>,
        hasMore: Boolean,
        averageRatingDetails: List<ReviewResponse.Metadata.Statistics.RatingDetail>?,
    ): MutableList<ReviewListItem> {
        val items = mutableListOf<ReviewListItem>()
        // Converts the per-category averages into Review.RatingDetail, the type the header holds;
        // a null input stays null.
        val ratingDetailsLabels = averageRatingDetails?.map {
            Review.RatingDetail(it.id, it.rating)
        }
        val header = ReviewListItem.Header(averageRating, reviewCount, ratingDetailsLabels)

        val textItems =
            reviews.filter {
                // A review with aggregated data never becomes a text row, even if it has comment
                // text.
                hasCommentText(it) && it.aggregated == null
            }.map {
                createReviewItem(it)
            }
        val aggregatedItems =
            reviews.filter { it.aggregated != null && it.provider != null }.map {
                ReviewListItem.Aggregated(
                    it.rating,
                    it.provider!!,
                    it.aggregated?.link,
                    it.aggregated?.count ?: 0
                )
            }

        // Rows are grouped by kind, not by input order: header, text rows, aggregated rows, then
        // LoadMore.
        items.add(header)
        items.addAll(textItems)
        items.addAll(aggregatedItems)
        if (hasMore) {
            items.add(ReviewListItem.LoadMore)
        }

        return items
    }

    fun generateReviewItem(review: Review): ReviewListItem.Text {
        return createReviewItem(review)
    }

    companion object {
        const val SIZE: Int = 8
    }
}
