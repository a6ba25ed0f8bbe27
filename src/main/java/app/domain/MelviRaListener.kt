/*
 * Carries both domains, the home fragment and the open sheet into the sheet's two callbacks. Each
 * callback logs the choice with the current region first, records it on the home fragment's view
 * model, then dismisses the sheet.
 */
package app.domain

import app.melvira.MelviRaSheet
import com.brarivia.brarivia.AnalyticsTracker
import config.CalendarSelection

/**
 * Answers the home screen's domain suggestion sheet: either answer is tracked like the opening of
 * the sheet, is stored by the view model so the suggestion is not shown again, and closes the
 * sheet. Switching the domain recreates the screen so it loads in the new domain.
 */
internal class MelviRaListener(
    private val currentDomain: CalendarSelection,
    private val newDomain: CalendarSelection,
    private val home: HomeFragment,
    private val sheet: MelviRaSheet,
) : MelviRaSheet.Listener {

    override fun onKeepCurrent() {
        AnalyticsTracker.trackLoginEvent("domain_suggestion", "keep_current", currentDomain.region, newDomain.region)
        home.suggestedDomainViewModel.skipSuggestion()
        sheet.dismiss()
    }

    override fun onUseNew() {
        AnalyticsTracker.trackLoginEvent("domain_suggestion", "use_new", currentDomain.region, newDomain.region)
        home.suggestedDomainViewModel.selectDomain(newDomain)
        sheet.dismiss()
        // Recreation comes only after the new domain is stored; activity is null once the fragment
        // is detached, and then nothing is recreated.
        home.activity?.recreate()
    }
}
