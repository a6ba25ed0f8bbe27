/*
 * Creates a new text-change observable bound to the receiver view.
 */
package textchanges

import android.widget.TextView
import com.jakewharton.rxbinding3.InitialValueObservable

internal fun TextView.textChanges(): InitialValueObservable<CharSequence> {
  return TextChangeObservable(this)
}
