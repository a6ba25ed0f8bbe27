/*
 * Sends the toolbar's up press to the subclass and every other menu item to the usual fragment
 * handling.
 */
package screens

import android.view.MenuItem
import com.brarivia.brarivia.ui.HiltFragment

/**
 * Base for the trip screens inside the trips tab; the up button is routed to [onNavigateUpClicked].
 */
abstract class BaseTripFragment : HiltFragment() {
    /** Returns true when the up press was handled. */
    abstract fun onNavigateUpClicked(): Boolean

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) onNavigateUpClicked() else super.onOptionsItemSelected(item)
}
