/*
 * The action bar is set again on every resume, so coming back to a section restores what it asks
 * for even after another section changed it.
 */
package homescreen

import androidx.appcompat.app.AppCompatActivity
import com.brarivia.brarivia.ui.HiltFragment

/**
 * Base of the home screen's sections. A section that brings its own title hides the host's action
 * bar while it is shown.
 */
abstract class BaseHomeFragment : HiltFragment() {

    /** Whether the host's action bar stays visible while this section is shown. */
    protected open fun shouldShowToolbar(): Boolean = true

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.let { if (shouldShowToolbar()) it.show() else it.hide() }
    }
}
