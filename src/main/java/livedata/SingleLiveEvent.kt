/*
 * Every setValue raises one shared pending flag, and each observer is wrapped so that it forwards
 * a value only if it is the one to clear that flag.
 */
package livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events: each value set is delivered once, to one observer, and is not
 * replayed after a configuration change.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // compareAndSet lets only the first wrapped observer to run take the value. When the
        // stored value is delivered again after re-subscribing, the flag is already clear, so
        // nothing is forwarded.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Sends an event without data. */
    @MainThread
    fun call() {
        // This goes through setValue, so the flag is raised even though the value is null.
        value = null
    }
}
