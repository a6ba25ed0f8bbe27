/*
 * Binds a listing's cancellation summary into a ComposeView and routes taps on it to the full
 * policy screen. `bind` hides the view when there are no policies. Otherwise it shows the view and
 * picks a free or non-free state depending on whether a FreeCancellation is present.
 * `showUnknownPolicy` and `showExpressBookable` re-render a summary that has no policies attached,
 * so tapping it does nothing. Each render calls `setContent`, so the latest call replaces whatever
 * an earlier call showed.
 */
package app.details

import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.extensions.animateShow
import app.theme.AppDimens
import app.theme.AppTheme
import booking.presentation.CancellationPolicyV2PresentationItem
import com.brarivia.brarivia.model.search.CancellationPolicy
import com.brarivia.brarivia.model.search.FreeCancellation
import com.brarivia.brarivia.model.search.Offer
import cancellation2.CancellationOverviewComponent

/**
 * `showCancellationPolicy` receives the policy list and the optional V2 item when the summary is
 * tapped. `isShown` is read only by `showExpressBookable`, to gate the express-bookable state.
 */
class CancellationPolicyBinder(
    private val binding: ComposeView,
    private val showCancellationPolicy: (List<CancellationPolicy>, CancellationPolicyV2PresentationItem?) -> Unit,
    private val isShown: Boolean
) {

    fun bind(
        cancellation: FreeCancellation?,
        policies: List<CancellationPolicy>?,
        cancellationPolicyV2PresentationItem: CancellationPolicyV2PresentationItem?
    ) {
        // Both a null list and an empty list hide the section and return before rendering, so the
        // click callback is never handed an empty list.
        if (policies == null || policies.isEmpty()) {
            binding.visibility = View.GONE
            return
        }

        // The view is made visible before content is set, so a view hidden by an earlier call
        // reappears on a later bind.
        binding.animateShow()

        // Any non-null FreeCancellation picks the free state, even when its untilDate is null,
        // because the nullable date is passed through as is.
        if (cancellation != null) {
            renderPolicies(
                CancellationState.FreeCancellation(cancellation.untilDate),
                policies,
                cancellationPolicyV2PresentationItem
            )
        } else {
            renderPolicies(
                CancellationState.NonFreeState,
                policies,
                cancellationPolicyV2PresentationItem
            )
        }
    }

    /** Hides the policy section, e.g. when the chosen dates are unavailable. */
    fun hide() {
        binding.visibility = View.GONE
    }

    /**
     * No policies are passed, so tapping the summary does nothing, and visibility is not touched,
     * so a hidden view stays hidden.
     */
    fun showUnknownPolicy() {
        renderPolicies(CancellationState.UnknownState)
    }

    fun showExpressBookable(offer: Offer?) {
        val isOfferExpressBookable = offer?.isExpressBookable == true
        // Returns without rendering when the offer is null, when isExpressBookable is null or
        // false, or when `isShown` is false.
        if (!isOfferExpressBookable || !isShown) return

        renderPolicies(state = CancellationState.ExpressBookableState)
    }

    private fun renderPolicies(
        state: CancellationState,
        policies: List<CancellationPolicy>? = null,
        cancellationPolicyV2PresentationItem: CancellationPolicyV2PresentationItem? = null
    ) {
        binding.apply {
            // Replacing the composition on each call means only the latest state and its captured
            // policies are on screen; with the default null policies the onClick is a no-op.
            setContent {
                AppTheme {
                    CancellationOverviewComponent(
                        modifier = Modifier.padding(
                            top = AppDimens.spaceM
                        ),
                        state = state,
                        onClick = {
                            policies?.let { showCancellationPolicy(it, cancellationPolicyV2PresentationItem) }
                        }
                    )
                }
            }
        }
    }
}
