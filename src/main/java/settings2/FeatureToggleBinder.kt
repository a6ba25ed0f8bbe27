package settings2

import android.view.View
import androidx.databinding.ViewDataBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.brarivia.brarivia.model.FeatureToggle

/**
 * Renders feature toggles and forwards switch clicks.
 *
 * @param dataBinding the generated data binding instance
 */
class FeatureToggleBinder(private val dataBinding: ViewDataBinding) {

    /**
     * The numbers are generated data binding ids. They must match the toggle layout's variables,
     * or the value is not shown.
     */
    private fun bindValues(title: String, isChecked: Boolean) {
        // Raw data binding variable ids of the toggle layout
        dataBinding.setVariable(54, title)
        dataBinding.setVariable(84, isChecked)
    }

    private fun onToggleClicked(
        clicked: (FeatureToggle, Boolean) -> Unit,
        featureToggle: FeatureToggle,
        view: View
    ) {
        // The switch has already changed state when the click arrives, so isChecked holds the new
        // value to report.
        val valueToSend = (view as SwitchMaterial).isChecked
        clicked.invoke(featureToggle, valueToSend)
    }

    /**
     * Binds a [FeatureToggle] to the layout and reports switch clicks to [clicked].
     */
    fun bind(
        featureToggle: FeatureToggle,
        clicked: (FeatureToggle, Boolean) -> Unit
    ) {
        bindValues(featureToggle.name, featureToggle.value)
        // Id 59 is the layout's click listener variable. The listener keeps this toggle, so each
        // row reports its own toggle.
        dataBinding.setVariable(
            59,
            View.OnClickListener { onToggleClicked(clicked, featureToggle, it) }
        )
    }
}
