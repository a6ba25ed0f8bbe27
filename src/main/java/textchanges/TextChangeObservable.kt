/*
 * Emits a TextView's text as an Rx stream: the view's current text as the initial value, then the
 * new text on every change. Each subscriber gets its own watcher, which is removed from the view
 * on disposal.
 */
package textchanges

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class TextChangeObservable(
    private val view: TextView,
) : InitialValueObservable<CharSequence>() {

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        val listener = TextWatcherListener(view, observer)
        // The observer receives the disposable before the watcher is registered, so it can dispose
        // before any change arrives.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override val initialValue: CharSequence
        get() = view.text

    private class TextWatcherListener(
        private val view: TextView,
        private val observer: Observer<in CharSequence>,
    ) : MainThreadDisposable(), TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Skips emitting after disposal.
            if (!isDisposed) {
                observer.onNext(s)
            }
        }

        override fun afterTextChanged(s: Editable) {
        }

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

    }
}
