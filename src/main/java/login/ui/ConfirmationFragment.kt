/*
 * Shows a confirmation screen whose content is set up by EmailConfirmationHolder, using a name and
 * a mode read from the arguments that newInstance writes. The holder's callback and the toolbar's
 * navigation button both call shouldSkipTracking, which finishes the host activity. The binding is
 * created in onCreateView and used later in onActivityCreated, so that order must hold.
 */
package login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.account.EmailConfirmationHolder
import app.databinding.CheckYourEmailBinding

class ConfirmationFragment : ProfileFragmentBase() {
    private lateinit var binding: CheckYourEmailBinding

    override fun getScreenName(): String? = null
    /**
     * Matches the stored string against the Mode names. A missing argument or an unknown name
     * falls back to EMAIL_CONFIRMATION, so "RESET_PASSWORD" gives RESET_PASSWORD but "reset" gives
     * EMAIL_CONFIRMATION.
     */
    private val mode: Mode
        get() {
            val modeName = arguments?.getString("mode")
            return Mode.values().firstOrNull {
                it.name == modeName
            } ?: Mode.EMAIL_CONFIRMATION
        }
    private val name get() = arguments?.getString("name") ?: ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = CheckYourEmailBinding.inflate(inflater, container, false).also { binding ->
        EmailConfirmationHolder(
            binding,
            name,
            mode,
        ) {
            shouldSkipTracking()
        }
        this.binding = binding
    }.root

    /**
     * Besides returning true, this closes the whole host activity, not just this fragment.
     */
    override fun shouldSkipTracking(): Boolean {
        activity?.finish()
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
    }

    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.title = ""
        }
        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
    }

    private fun onNavigationClick(view: View) {
        shouldSkipTracking()
    }

    enum class Mode {
        EMAIL_CONFIRMATION,
        RESET_PASSWORD,
    }

    companion object {
        fun newInstance(name: String?, mode: Mode): ConfirmationFragment = ConfirmationFragment().apply {
            arguments = Bundle().apply {
                putString("name", name)
                putString("mode", mode.name)
            }
        }
    }
}
