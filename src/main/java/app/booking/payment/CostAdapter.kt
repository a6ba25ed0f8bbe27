/*
 * Feeds Cost rows to an AdapterView. A payment-info item is inflated only when no recycled view is
 * passed in. Each row gets its title and cost, hides the included label and animates the value
 * into view.
 */
package app.booking.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.databinding.PaymentInfoItemBinding
import app.extensions.animateShow
import app.extensions.setGone
import com.brarivia.brarivia.R

class CostAdapter(private val items: List<Cost>) : BaseAdapter() {
  override fun getItem(position: Int): Cost {
    return items[position]
  }

  override fun getCount(): Int {
    return items.size
  }

  /**
   * The position doubles as the item id, so ids are not stable across list changes.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View = (
    convertView ?: PaymentInfoItemBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    ).root
    ).apply {
    // Safe calls skip any view that lacks one of these ids instead of throwing.
    findViewById<TextView>(R.id.titleTextView)?.text = items[position].title
    findViewById<TextView>(R.id.valueTextView)?.text = items[position].cost
    findViewById<TextView>(R.id.includedTextView)?.setGone()
    findViewById<TextView>(R.id.valueTextView)?.animateShow()
  }
}
