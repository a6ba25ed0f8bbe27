/*
 * Fills a RecyclerView with house rules using two row layouts. Additional rules get their own
 * layout and holder, and every other rule uses the regular icon-and-text row. getItemViewType maps
 * a rule to 0 or 1, onCreateViewHolder inflates the matching binding, and onBindViewHolder passes
 * the rule to that holder's bind. setRules replaces the whole list and redraws every row.
 */
package app.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HouseRuleRegularBinding
import app.databinding.ItemHouseRulesAdditionalBinding
import app.details.HouseRule.Additional
import app.details.HouseRule.CheckinTime
import app.details.HouseRule.CheckoutTime
import app.details.HouseRule.DefaultCheckinOutRule
import app.details.HouseRule.HomeOwnerLocation
import app.details.HouseRule.Pets
import app.details.HouseRule.Smoking
import com.brarivia.brarivia.R

class HouseRulesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private var rules: List<HouseRule> = listOf()

    override fun getItemCount() = rules.size

    /**
     * Type 1 marks Additional rules and 0 marks all others. These numbers must match the branches
     * in onCreateViewHolder, which throws on any other value.
     */
    override fun getItemViewType(position: Int) =
        if (rules[position] is Additional) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rule = rules[position]
        // The holder check follows the view type. The extra `rule is Additional` test smart-casts
        // the rule for AdditionalRuleViewHolder.bind, and a pair matching neither branch binds
        // nothing.
        when {
            holder is RegularRuleViewHolder -> holder.bind(rule)
            holder is AdditionalRuleViewHolder && rule is Additional -> holder.bind(rule)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> RegularRuleViewHolder(HouseRuleRegularBinding.inflate(layoutInflater, parent, false))
            1 -> AdditionalRuleViewHolder(ItemHouseRulesAdditionalBinding.inflate(layoutInflater, parent, false))
            else -> error("HouseRulesAdapter: unsupported ViewType $viewType")
        }
    }

    /**
     * Java callers see this method as updateRules rather than setRules.
     */
    @JvmName("updateRules")
    fun setRules(value: List<HouseRule>) {
        rules = value
        // The list is swapped without any diffing, so every visible row is rebound, including
        // unchanged ones.
        notifyDataSetChanged()
    }

    class RegularRuleViewHolder(private val itemHouseRulesRegularBinding: HouseRuleRegularBinding) : RecyclerView.ViewHolder(itemHouseRulesRegularBinding.root) {
        fun bind(item: HouseRule) {
            when (item) {
                is Smoking -> {
                    // allowed picks the permitted or the forbidden icon. The description text is
                    // shown either way.
                    val imageId = if (item.allowed) R.drawable.ic_house_rule_smoking else R.drawable.ic_house_rule_no_smoking
                    itemHouseRulesRegularBinding.houseRuleImage.setImageResource(imageId)
                    itemHouseRulesRegularBinding.houseRuleText.text = item.description
                }
                is Pets -> {
                    val imageId = if (item.allowed) R.drawable.ic_house_rule_pets else R.drawable.ic_house_rule_no_pets
                    itemHouseRulesRegularBinding.houseRuleImage.setImageResource(imageId)
                    itemHouseRulesRegularBinding.houseRuleText.text = item.description
                }
                is CheckinTime -> {
                    itemHouseRulesRegularBinding.houseRuleImage.setImageResource(R.drawable.ic_house_rule_time)
                    // The text is the localized check-in label, a colon and a space, then the
                    // time, e.g. "<label>: 15:00" for a time of "15:00".
                    itemHouseRulesRegularBinding.houseRuleText.text = "${itemHouseRulesRegularBinding.root.context?.getString(R.string.check_in)}: ${item.time}"
                }
                is CheckoutTime -> {
                    itemHouseRulesRegularBinding.houseRuleImage.setImageResource(R.drawable.ic_house_rule_time)
                    itemHouseRulesRegularBinding.houseRuleText.text = "${itemHouseRulesRegularBinding.root.context?.getString(R.string.check_out)}: ${item.time}"
                }
                is DefaultCheckinOutRule -> {
                    itemHouseRulesRegularBinding.houseRuleImage.setImageResource(R.drawable.ic_house_rule_time)
                    // DefaultCheckinOutRule holds no data, so a fixed localized string is shown
                    // with the time icon.
                    itemHouseRulesRegularBinding.houseRuleText.text = itemHouseRulesRegularBinding.root.context?.getString(R.string.DETAIL_HOUSE_RULES_CHECKIN_OUT_DEFAULT)
                }
                is HomeOwnerLocation -> {
                    itemHouseRulesRegularBinding.houseRuleImage.setImageResource(R.drawable.ic_house_rule_info)
                    itemHouseRulesRegularBinding.houseRuleText.text = item.location
                }
                // shown by AdditionalRuleViewHolder
                is Additional -> Unit
            }
        }
    }

    /**
     * Shows only the additional rule's text, with no icon.
     */
    class AdditionalRuleViewHolder(private val itemHouseRulesAdditionalBinding: ItemHouseRulesAdditionalBinding) : RecyclerView.ViewHolder(itemHouseRulesAdditionalBinding.root) {
        fun bind(item: Additional) {
            itemHouseRulesAdditionalBinding.houseRuleAdditionalDescriptionTextView.text = item.value
        }
    }
}
