/*
 * Exposes the internal textChanges extension as a plain function.
 */
package textchanges

import android.widget.TextView
import com.jakewharton.rxbinding3.InitialValueObservable

fun textChanges(view: TextView): InitialValueObservable<CharSequence> = view.textChanges()
