/*
 * Adapts a fixed list of Cost items for an adapter-based list view. Each cell shows the item's
 * title, makes the included marker visible and hides the value text.
 */
package app.booking.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.brarivia.brarivia.R
import app.databinding.PaymentInfoItemBinding
import app.extensions.setGone
import app.extensions.animateShow as setVisible

class PriceItemAdapter(private val items: List<Cost>) : BaseAdapter() {
    override fun getCount() = items.size
    override fun getItem(position: Int) = items[position]
    /**
     * The position serves as the id. This stays consistent because the item list is fixed at
     * construction.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused as it is. Every call resets the title and both visibilities,
        // so a reused cell cannot keep state from its previous item.
        val cellView = convertView ?: PaymentInfoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ).root

        cellView.findViewById<TextView>(R.id.titleTextView)?.text = items[position].title
        cellView.findViewById<TextView>(R.id.includedTextView)?.setVisible()
        cellView.findViewById<TextView>(R.id.valueTextView)?.setGone()

        return cellView
    }
}
