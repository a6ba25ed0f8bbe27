/*
 * Bottom sheet that lists cancellation policies. Callers create it and call show, which stores the
 * list in the fragment arguments under a fixed key and hands the fragment to BottomSheetHelper.
 * When the view is created, the list is read back from those arguments and passed to a
 * CancellationPolicyView bound to the sheet's included layout. The toolbar's navigation button
 * dismisses the sheet.
 */
package app.cancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.CancellationPolicySheetBinding
import app.extensions.BottomSheetHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarivia.brarivia.model.search.CancellationPolicy

class CancellationPolicySheet : BottomSheetDialogFragment() {

	private lateinit var binding: CancellationPolicySheetBinding

	private var policyView: CancellationPolicyView? = null

	companion object {
		private val TAG = CancellationPolicySheet::class.java.simpleName
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val cancellationPolicy =
			arguments?.getParcelableArrayList<CancellationPolicy>("cancellation_policy")?.toList()
		if (cancellationPolicy.isNullOrEmpty()) {
			dismiss()
		}

		binding = CancellationPolicySheetBinding.inflate(inflater, container, false)

		binding.toolbar.setNavigationOnClickListener { onCloseClicked(it) }
		cancellationPolicy?.run {
			policyView = CancellationPolicyView(binding.componentCancellationPolicy)
			policyView?.bind(this)
		}

		return binding.root
	}

	private fun onCloseClicked(view: View) {
		dismiss()
	}

	fun show(fragmentManager: FragmentManager, cancellationPolicy: List<CancellationPolicy>) {
		val bundle = Bundle()
		// putParcelableArrayList only accepts an ArrayList, hence the copy. Arguments are kept
		// when the fragment is recreated, which is why onCreateView reads the list from them and
		// not from a field.
		bundle.putParcelableArrayList("cancellation_policy", ArrayList(cancellationPolicy))
		setArguments(bundle)
		BottomSheetHelper.show(this, fragmentManager, TAG)
	}
}
