/*
 * Shows HouseRule values in a RecyclerView using two layouts: a description-only row for
 * Additional and an icon-plus-text row for every other rule. getItemViewType picks the layout from
 * the item's subtype, and onCreateViewHolder inflates the matching binding. onBindViewHolder then
 * sends each item to the holder class that was created for it. setItems replaces the whole list
 * and redraws every row, so callers must pass the complete list each time.
 */
package app.booking.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HouseRuleRegularBinding
import app.databinding.ItemHouseRulesAdditionalBinding
import com.brarivia.brarivia.R

class HouseRulesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Starts empty, so getItemCount returns zero until setItems is called.
   */
  private var items: List<HouseRule> = emptyList()

  fun setItems(value: List<HouseRule>) {
    items = value
    // Full refresh with no diffing, since the old list reference is simply replaced.
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Only the two constants returned by getItemViewType arrive here; any other value throws
    // IllegalStateException through error.
    return when (viewType) {
      VIEW_TYPE_REGULAR -> HouseRuleRegularViewHolder(
        HouseRuleRegularBinding.inflate(
          inflater,
          parent,
          false
        )
      )
      VIEW_TYPE_ADDITIONAL -> HouseRuleAdditionalViewHolder(
        ItemHouseRulesAdditionalBinding.inflate(
          inflater,
          parent,
          false
        )
      )
      else -> error("HouseRulesAdapter: unsupported ViewType $viewType")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = items[position]
    // The view type already ensures an Additional holder gets an Additional item; the is check
    // narrows the type for bind.
    when (holder) {
      is HouseRuleRegularViewHolder -> holder.bind(item)
      is HouseRuleAdditionalViewHolder -> if (item is HouseRule.Additional) holder.bind(item)
    }
  }

  /**
   * For example, [CheckInTime("14:00"), Additional("No parties")] gives view types 0 and then 1.
   */
  override fun getItemViewType(position: Int): Int = if (items[position] is HouseRule.Additional) {
    VIEW_TYPE_ADDITIONAL
  } else {
    VIEW_TYPE_REGULAR
  }

  override fun getItemCount(): Int = items.size

  /**
   * Covers every rule except Additional. The when over the sealed class makes a new subtype fail
   * to compile until it is handled.
   */
  class HouseRuleRegularViewHolder(private val itemHouseRulesRegularBinding: HouseRuleRegularBinding) :
    RecyclerView.ViewHolder(itemHouseRulesRegularBinding.root) {

    fun bind(item: HouseRule) {
      when (item) {
        is HouseRule.CheckInTime -> {
          itemHouseRulesRegularBinding.houseRuleImage.setImageResource(R.drawable.ic_house_rule_time)
          // The text is the check_in string, then ": ", then the time exactly as given.
          itemHouseRulesRegularBinding.houseRuleText.text =
            "${itemHouseRulesRegularBinding.root.context.getString(R.string.check_in)}: ${item.time}"
        }
        is HouseRule.CheckoutTime -> {
          itemHouseRulesRegularBinding.houseRuleImage.setImageResource(R.drawable.ic_house_rule_time)
          itemHouseRulesRegularBinding.houseRuleText.text =
            "${itemHouseRulesRegularBinding.root.context.getString(R.string.check_out)}: ${item.time}"
        }
        is HouseRule.CheckInOutDefault -> {
          itemHouseRulesRegularBinding.houseRuleImage.setImageResource(R.drawable.ic_house_rule_time)
          itemHouseRulesRegularBinding.houseRuleText.text =
            itemHouseRulesRegularBinding.root.context.getString(R.string.DETAIL_HOUSE_RULES_CHECKIN_OUT_DEFAULT)
        }

        is HouseRule.HomeOwnerLocation -> {
          itemHouseRulesRegularBinding.houseRuleImage.setImageResource(R.drawable.ic_house_rule_info)
          itemHouseRulesRegularBinding.houseRuleText.text = item.location
        }
        is HouseRule.Pets -> {
          // The allowed flag picks the icon only; the description is shown unchanged either way.
          itemHouseRulesRegularBinding.houseRuleImage.setImageResource(
            if (item.allowed) R.drawable.ic_house_rule_pets else R.drawable.ic_house_rule_no_pets
          )
          itemHouseRulesRegularBinding.houseRuleText.text = item.description
        }
        is HouseRule.Smoking -> {
          itemHouseRulesRegularBinding.houseRuleImage.setImageResource(
            if (item.allowed) R.drawable.ic_house_rule_smoking else R.drawable.ic_house_rule_no_smoking
          )
          itemHouseRulesRegularBinding.houseRuleText.text = item.description
        }
        is HouseRule.Additional -> {
          // bound by HouseRuleAdditionalViewHolder, which has its own view type
        }
      }
    }
  }

  class HouseRuleAdditionalViewHolder(
    private val itemHouseRulesAdditionalBinding: ItemHouseRulesAdditionalBinding
  ) : RecyclerView.ViewHolder(itemHouseRulesAdditionalBinding.root) {

    fun bind(item: HouseRule.Additional) {
      itemHouseRulesAdditionalBinding.houseRuleAdditionalDescriptionTextView.text = item.value
    }
  }

  companion object {

    /**
     * These values only have to differ: getItemViewType returns them and onCreateViewHolder
     * matches on them.
     */
    private const val VIEW_TYPE_REGULAR = 0

    private const val VIEW_TYPE_ADDITIONAL = 1
  }
}
