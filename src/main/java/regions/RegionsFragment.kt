/*
 * Subclasses supply the tracking name and may turn the up button off. The base class reports the
 * name through getScreenName and applies the button choice on every resume.
 */
package regions

import androidx.appcompat.app.AppCompatActivity
import app.regions.HiltBaseFragment

/**
 * Base of the region lists (injected through Hilt by [HiltBaseFragment]). A list shown as a screen
 * of its own offers the up button in the host's action bar; one embedded in another screen does
 * not.
 */
abstract class RegionsFragment : HiltBaseFragment() {

    /** Whether the host's action bar shows the up (back) button while this list is shown. */
    protected open fun showsBackButton(): Boolean = true

    /** The name the list is tracked under; null for lists that are only part of a screen. */
    protected abstract fun screenName(): String?

    override fun getScreenName(): String? = screenName()

    /**
     * This is set on each resume because the action bar belongs to the host and is shared. as?
     * skips hosts that are not an AppCompatActivity or have no action bar.
     */
    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(showsBackButton())
    }
}
