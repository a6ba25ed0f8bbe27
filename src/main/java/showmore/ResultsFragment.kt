/*
 * Fixes two behaviours for subclasses. The options menu is requested once in onCreate, depending
 * on isSearchEnabled, and the title is pushed to the action bar on every resume, so it comes back
 * after another screen changed it.
 */
package showmore

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brarivia.brarivia.ui.HiltFragment

/**
 * Base of the fragments that show a list of offers. A list with a title sets it on the host's
 * action bar; only lists that allow searching add to the options menu.
 */
abstract class ResultsFragment : HiltFragment() {

    /** The action bar title; null keeps the current one. */
    abstract fun getTitle(): String?

    abstract fun isSearchEnabled(): Boolean

    /** The lists are sections of other screens and are not tracked as screens of their own. */
    override fun getScreenName(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(isSearchEnabled())
    }

    override fun onResume() {
        super.onResume()
        // Hosts that are not an AppCompatActivity, or that have no action bar, keep their title.
        getTitle()?.let { title -> (activity as? AppCompatActivity)?.supportActionBar?.title = title }
    }
}
