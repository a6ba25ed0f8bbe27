/*
 * Shows reviews in a RecyclerView as two kinds of row: text reviews and aggregated provider
 * summaries. Every list goes through submitReviews into an AsyncListDiffer, and all reads use
 * differ.currentList. updateReview resubmits a copy of the current list with one text review
 * swapped. getItemViewType picks the holder that onCreateViewHolder creates, and onBindViewHolder
 * binds by holder class with the callbacks given to the constructor.
 */
package com.brarivia.brarivia.ui.details.reviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.analytics.TextFormatter
import app.databinding.ItemReviewAggBinding
import app.databinding.ReviewItemBinding
import app.review.ReviewListItem
import com.brarivia.brarivia.R

class ReviewsAdapter(
    private val openAggregatedReviewCallback: (ReviewListItem.Aggregated) -> Unit,
    private val translateReviewCallback: (ReviewListItem.Text) -> Unit,
    private val language: String,
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * AsyncListDiffer computes diffs off the main thread, so currentList keeps the previous list
     * until a diff completes and is dispatched.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    // Header items are not shown by this adapter
    fun submitReviews(reviews: List<ReviewListItem>) {
        differ.submitList(reviews.filter { it !is ReviewListItem.Header })
    }

    fun updateReview(review: ReviewListItem.Text) {
        // A mutable copy is needed because currentList is read-only; items keep their positions.
        val newList = differ.currentList.toMutableList()
        // Every Text item whose id matches is replaced; if none match, the resubmitted list has
        // equal contents and produces no change.
        newList.forEachIndexed { index, listItem ->
            if (listItem is ReviewListItem.Text && listItem.id == review.id) newList[index] =
                review
        }
        // The header filter runs again here but removes nothing, since currentList never holds
        // headers.
        submitReviews(newList)
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * Items that are neither Text nor Aggregated get ERROR_TYPE and are shown with the spinner
     * layout.
     */
    override fun getItemViewType(position: Int) =
        when (differ.currentList[position]) {
            is ReviewListItem.Text -> TEXT_REVIEW_TYPE
            is ReviewListItem.Aggregated -> AGGREGATED_REVIEW_TYPE
            else -> ERROR_TYPE
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The casts hold because each holder class comes from the view type of the item at that
        // position; TextViewHolder rows are left unbound.
        when (holder) {
            is ReviewViewHolder -> holder.bind(differ.currentList[position] as ReviewListItem.Text, translateReviewCallback, position)
            is AggregatedViewHolder -> holder.bind(differ.currentList[position] as ReviewListItem.Aggregated, openAggregatedReviewCallback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TEXT_REVIEW_TYPE -> ReviewViewHolder(ReviewItemBinding.inflate(inflater, parent, false), language)
            AGGREGATED_REVIEW_TYPE -> AggregatedViewHolder(ItemReviewAggBinding.inflate(inflater, parent, false))
            else -> TextViewHolder(inflater.inflate(R.layout.row_spinner, parent, false))
        }
    }

    class AggregatedViewHolder(private val binding: ItemReviewAggBinding) : ViewHolder(binding.root) {
        fun bind(review: ReviewListItem.Aggregated, reviewSelected: (ReviewListItem.Aggregated) -> Unit) {
            binding.provider.text = review.provider.shortName
            binding.aggregatedReviewBody.text = binding.root.context.getString(R.string.verified_reviews, review.count)
            // A null rating shows as zero stars with matching formatted text.
            binding.ratingBar.rating = review.rating ?: 0f
            binding.ratingText.text = TextFormatter.formatOneDecimal(review.rating ?: 0f)
            // Any provider id other than the two constants gets the default logo.
            when (review.provider.id) {
                BOOKING_COM_ID -> binding.logo.setImageResource(R.drawable.ic_booking_com_logo)
                BOOKIPLY_ID -> binding.logo.setImageResource(R.drawable.ic_bookiply_logo)
                else -> binding.logo.setImageResource(R.drawable.ic_hrs_logo_v2)
            }
            binding.container.setOnClickListener { reviewSelected(review) }
        }
    }

    class TextViewHolder(view: View) : ViewHolder(view)

    companion object {
        private const val TEXT_REVIEW_TYPE = 1001
        private const val AGGREGATED_REVIEW_TYPE = 1002
        private const val ERROR_TYPE = 1003

        private const val BOOKING_COM_ID = "BOOKINGCOM"
        private const val BOOKIPLY_ID = "BOOKIPLY"

        /**
         * Both checks use equality, so an edited item, such as a translated review from
         * updateReview, is diffed as a removal plus an insertion rather than a change in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReviewListItem>() {
            override fun areItemsTheSame(oldItem: ReviewListItem, newItem: ReviewListItem) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: ReviewListItem, newItem: ReviewListItem) =
                oldItem == newItem
        }
    }
}
