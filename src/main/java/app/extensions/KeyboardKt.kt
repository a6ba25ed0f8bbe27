/*
 * Hides the soft keyboard through InputMethodManager, starting either from an activity and a view
 * or from a fragment.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Closes the soft keyboard that [view]'s window shows. */
fun Activity.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Closes the soft keyboard over the fragment's view; without a view or activity nothing happens. */
fun closeKeyboard(fragment: Fragment) {
    // The view is null before onCreateView and after onDestroyView, and the activity is null while
    // the fragment is detached; either case is a quiet no-op.
    val view = fragment.view ?: return
    fragment.activity?.hideKeyboard(view)
}

/** Closes the soft keyboard over this fragment's view, as [closeKeyboard] does. */
fun Fragment.hideKeyboard() = closeKeyboard(this)
