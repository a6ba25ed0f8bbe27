/*
 * Sets bottom-bar visibility per screen on resume and resets it to visible on pause. Each screen
 * decides only while it is in front.
 */
package tripactions

import com.brarivia.brarivia.ui.HiltFragment
import com.brarivia.brarivia.ui.BottomBarActivity
import config.UserConfig

/**
 * Base of the screens that act on one trip (its details, members and settings). A screen that
 * says so hides the main screen's bottom bar while it is shown.
 */
abstract class TripActionsFragment : HiltFragment() {

    /** The toolbar title of the screen; null when the layout shows its own. */
    abstract fun getTitle(): String?

    /** Whether the main screen's bottom bar stays visible under this screen. */
    open fun showsBottomNav(): Boolean = true

    /** The signed-in user's session, e.g. to tell the user apart from the trip's other members. */
    protected fun currentSession(): UserConfig = userConfig

    override fun getScreenName(): String? = null

    /**
     * Hosts other than BottomBarActivity are left alone, so these screens also work in other
     * activities.
     */
    override fun onResume() {
        super.onResume()
        (activity as? BottomBarActivity)?.setBottomNavVisible(showsBottomNav())
    }

    override fun onPause() {
        super.onPause()
        // The bottom bar comes back for whatever is shown next.
        (activity as? BottomBarActivity)?.setBottomNavVisible(true)
    }
}
