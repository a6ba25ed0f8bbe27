package app.search.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.search.model.SearchKind
import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.OfferWithState
import java.util.Date

/**
 * Base for offer rows; subclasses expose the offer they were last bound to.
 */
abstract class OfferItemViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    /**
     * Null until bind has been called on this holder.
     */
    abstract val offer: Offer?

    /**
     * Binds the item view to the given offer
     *
     * @param offer the offer to bind to the view
     * @param arrivalDate selected arrival date, can be null
     * @param departureDate selected departure date, can be null
     * @param flexibility selected flexibility
     */
    abstract fun bind(
        offer: OfferWithState,
        arrivalDate: Date?,
        departureDate: Date?,
        flexibility: Flexibility,
        searchKind: SearchKind,
    )
}
