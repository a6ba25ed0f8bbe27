/*
 * Shows a bottom sheet asking whether to keep the current domain or switch to a suggested one.
 * Both domains go into the arguments bundle in newInstance, are read back in onCreate, and are
 * written again in onSaveInstanceState so they survive recreation. onViewCreated puts the domains
 * on the two buttons and a title with bold names. Button clicks go to whatever Listener was passed
 * to setListener. With no listener set, clicks do nothing. show adds the sheet with the class's
 * simple name as its tag.
 */
package app.melvira

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarivia.brarivia.R
import app.databinding.BottomSheetMelviRaBinding
import extensions.formatString

class MelviRaSheet : BottomSheetDialogFragment() {

    companion object {
        private val TAG = MelviRaSheet::class.java.simpleName

        private const val CURRENT_DOMAIN_TEXT = "currentDomainText"
        private const val SUGGESTED_DOMAIN_TEXT = "suggestedDomainText"

        fun newInstance(currentDomainText: String, suggestedDomainText: String): MelviRaSheet {
            currentDomainText.removePrefix("https://")
            return MelviRaSheet().apply {
                arguments = Bundle().apply {
                    putString(CURRENT_DOMAIN_TEXT, currentDomainText.removePrefix("https://"))
                    putString(SUGGESTED_DOMAIN_TEXT, suggestedDomainText.removePrefix("https://"))
                }
            }
        }
    }

    interface Listener {

        fun onKeepCurrent()

        fun onUseNew()
    }

    private var currentDomain: String? = null
    private var suggestedDomain: String? = null

    /**
     * Not written to the saved state, so after the fragment is recreated this is null until
     * setListener is called again.
     */
    private var listener: Listener? = null

    private lateinit var binding: BottomSheetMelviRaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            currentDomain = it.getString(CURRENT_DOMAIN_TEXT)
            suggestedDomain = it.getString(SUGGESTED_DOMAIN_TEXT)
        }

        // Read after the arguments so that, on recreation, the saved values replace whatever the
        // arguments held.
        savedInstanceState?.let {
            currentDomain = it.getString(CURRENT_DOMAIN_TEXT)
            suggestedDomain = it.getString(SUGGESTED_DOMAIN_TEXT)
        }

        // A sheet missing either domain is dismissed at once rather than showing incomplete text.
        if (currentDomain == null || suggestedDomain == null) {
            dismiss()
            return
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomSheetMelviRaBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(CURRENT_DOMAIN_TEXT, currentDomain)
        outState.putString(SUGGESTED_DOMAIN_TEXT, suggestedDomain)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copied to locals so the null checks smart-cast them. The check is repeated because
        // dismiss in onCreate does not stop the view from being created.
        val curDomain = currentDomain
        if (curDomain == null) {
            dismiss()
            return
        }

        val sugDomain = suggestedDomain
        if (sugDomain == null) {
            dismiss()
            return
        }

        binding.dismissButton.apply {
            text = getString(R.string.domain_suggestion_keep_current_domain, curDomain)
            setOnClickListener(::onKeepCurrentClicked)
        }

        // The accept button is labelled with the suggested domain and the dismiss button with the
        // current one, matching their callbacks.
        binding.acceptButton.apply {
            text = getString(R.string.domain_suggestion_use_new_domain, sugDomain)
            setOnClickListener(::onUseNewClicked)
        }

        val context = requireContext()

        val prettyCurrentDomain =
            buildSpannedString { bold { append(curDomain) } }

        val prettySuggestedDomain =
            buildSpannedString { bold { append(sugDomain) } }

        // The title view is nullable in the binding, so the title is set only when the inflated
        // layout contains it. Both domain arguments are bold spans.
        binding.titleTextView?.text = context.formatString(
            R.string.change_domainid_question,
            prettyCurrentDomain,
            prettySuggestedDomain
        )
    }

    private fun onKeepCurrentClicked(view: View) {
        listener?.onKeepCurrent()
    }

    private fun onUseNewClicked(view: View) {
        listener?.onUseNew()
    }
}
