/*
 * Bridges a two-argument callback to the activity, for components that report the policy list
 * together with the clicked policy.
 */
package com.brarivia.brarivia.ui.details

import booking.presentation.CancellationPolicyV2PresentationItem
import com.brarivia.brarivia.model.search.CancellationPolicy

internal class OfferDetailsActivityCancellationPolicyHandler(
    private val activity: OfferDetailsActivity
) : (List<CancellationPolicy>, CancellationPolicyV2PresentationItem?) -> Unit {

    override fun invoke(
        cancellationPolicies: List<CancellationPolicy>,
        clickedPolicy: CancellationPolicyV2PresentationItem?
    ) {
        // Both arguments pass through unchanged, and a null clickedPolicy is forwarded as null.
        activity.showCancellationPolicy(cancellationPolicies, clickedPolicy)
    }
}
