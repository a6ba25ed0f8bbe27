/*
 * Links a data-binding layout to a Poi item and forwards clicks on it to a replaceable listener
 * that does nothing by default.
 */
package app.details

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import listeners.PoiClickListener
import com.brarivia.brarivia.model.search.poi.Poi

class PoiViewBinder {

    private var binding: ViewDataBinding? = null

    var poi: Poi? = null
        set(poi) {
            field = poi
            // data binding variable id of the item
            binding?.setVariable(62, poi)
        }

    var listener: PoiClickListener<Poi?>? = PoiClickListener(::ignorePoi)

    private fun ignorePoi(poi: Poi?) {
    }

    private fun onClick(v: View) {
        listener?.accept(poi)
    }

    fun bind(root: View) {
        // A binding already attached to the root is reused rather than created again.
        binding = DataBindingUtil.getBinding<ViewDataBinding>(root) ?: DataBindingUtil.bind<ViewDataBinding>(root)

        // data binding variable id of the click listener
        binding?.setVariable(19, View.OnClickListener(::onClick))

        // Reassigning runs the setter, pushing a poi set before bind into the new binding.
        poi = poi
    }
}
