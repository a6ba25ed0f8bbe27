/*
 * Shows an in-list app rating prompt that starts with three emoji buttons and, once one is tapped,
 * switches to a single action button whose label and handler depend on the answer. Every emoji tap
 * logs its own analytics event, switches the card state and then calls onSkip on the MenuActions
 * listener; the neutral and sad taps share the not-happy state. The action button gets a click
 * handler only inside the two state methods, so what its tap reports depends on which state was
 * shown last.
 */
package app.search.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OfferAppRatingItemBinding
import app.extensions.setGone
import app.extensions.setInvisible
import app.extensions.animateShow as setVisible
import app.profile.MenuActions
import com.brarivia.brarivia.R
import com.brarivia.brarivia.AnalyticsTracker

class AppRatingViewHolder(
    private val binding: OfferAppRatingItemBinding,
    private val appRatingInteractionListener: MenuActions,
) : RecyclerView.ViewHolder(binding.root) {

    private fun onHappyClicked(holder : AppRatingViewHolder
        ,
        it : View
    ) {
        AnalyticsTracker.trackAppReviewHappy()
        holder.showHappyState()
        appRatingInteractionListener.onSkip()
    }

    private fun onNeutralClicked(holder : AppRatingViewHolder
                               ,
                               it : View
    ) {
        AnalyticsTracker.trackAppReviewNeutral()
        holder.showNotHappyState()
        appRatingInteractionListener.onSkip()
    }

    private fun onUnhappyClicked(holder : AppRatingViewHolder
                               ,
                               view : View
    ) {
        AnalyticsTracker.trackAppReviewSad()
        holder.showNotHappyState()
        appRatingInteractionListener.onSkip()
    }

    /**
     * Initial state: the emoji group is shown and the action button is set invisible, and it has
     * no click listener until an emoji is tapped.
     */
    init {
        binding.emojiButtonsGroup.setVisible()
        binding.actionButton.setInvisible()
        binding.happyButton.setOnClickListener {
            onHappyClicked(this,it)
        }
        binding.neutralButton.setOnClickListener {
            onNeutralClicked(this,it)
        }
        binding.sadButton.setOnClickListener {
            onUnhappyClicked(this,it)
        }
    }

    /**
     * Each call re-sets the label, the button text and the listener, so a second emoji tap simply
     * overwrites the earlier state.
     */
    private fun showNotHappyState() {
        binding.emojiButtonsGroup.setGone()
        binding.actionButton.setVisible()
        binding.labelTextView.text =
            binding.root.context.getString(R.string.appreview_not_happy_text)
        binding.actionButton.text = binding.root.context.getString(R.string.appreview_not_happy_cta)
        binding.actionButton.setOnClickListener {
            onNotHappyCtaClicked(this,it)
        }
    }

    private fun onNotHappyCtaClicked(
        holder: AppRatingViewHolder,
        it: View
    ) {
        AnalyticsTracker.trackSendFeedback()
        holder.appRatingInteractionListener.onFeedbackClick()
    }

    private fun showHappyState() {
        binding.emojiButtonsGroup.setGone()
        binding.actionButton.setVisible()
        binding.labelTextView.text = binding.root.context.getString(R.string.appreview_happy_text)
        binding.actionButton.text = binding.root.context.getString(R.string.appreview_happy_cta)
        binding.actionButton.setOnClickListener {
            onHappyCtaClicked(this,it)
        }
    }

    /**
     * The happy branch logs an app store click and then calls onCloseClick, while the not-happy
     * branch calls onFeedbackClick instead.
     */
    private fun onHappyCtaClicked(
        viewHolder : AppRatingViewHolder,
        it : View
    ) {

        AnalyticsTracker.trackAppStoreClick()
        viewHolder.appRatingInteractionListener.onCloseClick()
    }

}
