/*
 * Connects the profile screen's help and legal actions to their destinations. bind stores the
 * layout's generic data binding and sets the settings, FAQ and feedback handlers as binding
 * variables. It then attaches click listeners to the secondary button (rate app), the primary
 * button (partners) and the footer's terms and privacy buttons. The private open helpers launch
 * activities from the stored binding's root context, so they do nothing until bind has found a
 * binding.
 */
package settings2

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.avatar.RateAppLauncher
import app.databinding.ProfileFragmentBinding
import com.brarivia.brarivia.model.Domain
import app.extensions.animateShow
import app.extensions.setGone
import app.storage.AppPrefs
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.profile.FaqActivity
import com.brarivia.brarivia.ui.profile.FeedbackActivity
import com.brarivia.brarivia.ui.settings.Settings2Activity

class SupportLinksBinder(private val domain: Domain) {
    /**
     * Stays null until bind runs, and remains null if the root view carries no data binding.
     */
    private var binding: ViewDataBinding? = null

    private fun openSettings() {
        binding?.run {
            Settings2Activity.launch(root.context)
        }
    }

    private fun openFaq() {
        binding?.run {
            FaqActivity.launch(root.context)
        }
    }

    private fun openFeedback() {
        binding?.run {
            FeedbackActivity.launch(root.context)
        }
    }

    private fun openRateApp() {
        binding?.run {
            RateAppLauncher.launch(root.context)
        }
    }

    fun bind(binding: ProfileFragmentBinding, showRateApp: Boolean) {
        // Fetching the binding through the root gives a ViewDataBinding, on which raw variable ids
        // can be set.
        this.binding = DataBindingUtil.getBinding(binding.root)
        // Raw data binding variable ids of the settings, FAQ and feedback click handlers
        this.binding?.setVariable(
            72,
            View.OnClickListener {
                openSettings()
            }
        )
        this.binding?.setVariable(
            34,
            View.OnClickListener {
                openFaq()
            }
        )
        this.binding?.setVariable(
            35,
            View.OnClickListener {
                openFeedback()
            }
        )
        // When showRateApp is false, the secondary button is set gone, so it takes no space and
        // gets no listener from this call.
        if (showRateApp) {
            binding.secondaryButton.animateShow()
            binding.secondaryButton.setOnClickListener {
                openRateApp()
            }
        } else {
            binding.secondaryButton.setGone()
        }
        binding.primaryButton.setOnClickListener {
            openPartnersPage(it)
        }
        binding.root.also {
            setupFooterLinks(it)
        }
    }

    /**
     * Looks up the footer buttons by id on the root view instead of through the typed binding.
     */
    private fun setupFooterLinks(view: View) {
        view.findViewById<View>(R.id.tosButton).setOnClickListener {
            openGtcPage(it)
        }
        view.findViewById<View>(R.id.privacyPolicyButton).setOnClickListener {
            openPrivacyPage(it)
        }
    }

    /**
     * Builds the terms URI by appending the path segment gtc to the domain stored in AppPrefs,
     * which is read anew on each click.
     */
    private fun openGtcPage(view: View) {
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(AppPrefs.getDomain().hostname).buildUpon().appendPath("gtc").build()
        ).run {
            view.context.startActivity(this)
        }
    }

    private fun openPrivacyPage(view: View) {
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(domain.hostname).buildUpon().appendPath("privacy").build()
        ).run {
            view.context.startActivity(this)
        }
    }

    private fun openPartnersPage(view: View) {
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(domain.hostname).buildUpon().appendPath("partners").build()
        ).run {
            view.context.startActivity(this)
        }
    }
}
