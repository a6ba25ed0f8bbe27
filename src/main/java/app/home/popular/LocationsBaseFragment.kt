/*
 * Subclasses state the two action bar properties, and the base applies them to the host activity's
 * action bar each time the list resumes.
 */
package app.home.popular

import androidx.appcompat.app.AppCompatActivity
import com.brarivia.brarivia.ui.HiltFragment

/**
 * Base of the location lists (popular destinations ...). While one is shown, the host's action
 * bar shows its title, or is hidden when the list brings its own header.
 */
abstract class LocationsBaseFragment : HiltFragment() {

    /** The action bar title; null keeps the current one. */
    protected abstract val toolbarTitle: String?

    protected abstract val isToolbarVisible: Boolean

    /** The lists are sections of other screens and are not tracked as screens of their own. */
    override fun getScreenName(): String? = null

    /**
     * Runs on every resume, so coming back from another screen restores the bar; a host that is
     * not an AppCompatActivity or has no action bar is left alone.
     */
    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.let { bar ->
            if (isToolbarVisible) bar.show() else bar.hide()
            toolbarTitle?.let { bar.title = it }
        }
    }
}
