/*
 * Records objects whose code has thrown and, if auto-logged app events are enabled, analyzes and
 * saves the throwable as CrashShield instrument data. Nothing happens until enable() is called.
 * The shared state is a weak set of ignored objects: handleThrowable adds to it and isIgnored
 * reads it, so callers can find out whether an object has already failed.
 */
package util.crash

import android.os.Handler
import android.os.Looper
import java.util.Collections
import java.util.WeakHashMap
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.FacebookSdk

object CrashShield {
    /**
     * Set only by enable(); handleThrowable does nothing while it is false.
     */
    private var enabled = false
    /**
     * Backed by a WeakHashMap, so being in the set does not keep an object from being
     * garbage-collected.
     */
    private val ignoredObjects = Collections.newSetFromMap<Any>(WeakHashMap())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun handleThrowable(
        e: Throwable?,
        o: Any,
    ) {
        if (!enabled) return
        // The object stays marked ignored for the rest of its lifetime, and marking it again has
        // no effect.
        ignoredObjects.add(o)
        // Reporting runs only when FacebookSdk.getAutoLogAppEventsEnabled() holds; postThrowable is still called either way.
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
        }
        postThrowable(e)
    }

    @JvmStatic
    fun isEnabled() = false

    @JvmStatic
    fun isIgnored(o: Any) = ignoredObjects.contains(o)

    @JvmStatic
    fun postThrowable(throwable: Throwable?) {
        if (!isEnabled()) return
        Handler(Looper.getMainLooper()).post(
            object : Runnable {
                override fun run() {
                    if (isIgnored(this)) return
                    try {
                        throw RuntimeException(throwable)
                    } catch (e: Throwable) {
                        handleThrowable(e, this)
                    }
                }
            },
        )
    }
}
