/*
 * Polls the system every 500 ms on one background thread for processes in an error state, and when
 * this app's own process is marked NOT_RESPONDING it records the main thread's stack trace as a
 * report through AlternativeDatesComponent.Factory. Polling begins only when start() is called.
 * Each entry point first checks CrashShield.isIgnored and passes any caught Throwable to
 * CrashShield.handleThrowable, so a failure here never reaches the caller. lastErrorState is
 * shared between polls so one ongoing hang is saved once rather than on every tick.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import core.SelectionResult
import util.crash.CrashShield
import reports.AlternativeDatesComponent
import reports.SelectionState
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrDetector {

    /**
     * With an initial delay of 0, the first check runs at once and then at 500, 1000, 1500 ms and
     * so on.
     */
    private const val CHECK_INTERVAL_MILLIS = 500L

    /**
     * A single thread means scheduled checks never overlap, so they never write lastErrorState at
     * the same time.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * Captured once at load; error entries with any other uid are skipped.
     */
    private val myUid = Process.myUid()
    /**
     * Stack trace of the last saved report; a later poll that sees the same trace saves nothing.
     */
    private var lastErrorState = ""

    private val checkRunnable =
        Runnable {
            if (CrashShield.isIgnored(AnrDetector::class.java)) {
                return@Runnable
            }
            try {
                // With no application context or no ActivityManager this tick does nothing, and
                // the next poll tries again.
                val appContext = SelectionResult.getApplicationContext() ?: return@Runnable
                val am =
                    appContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                        ?: return@Runnable
                checkErrorStates(am)
            } catch (ignored: Exception) {
                // ignored
            } catch (t: Throwable) {
                // Ordinary Exceptions are swallowed by the clause above, so only other Throwables,
                // such as Errors, reach CrashShield.
                CrashShield.handleThrowable(t, AnrDetector::class.java)
            }
        }

    fun start() {
        if (CrashShield.isIgnored(AnrDetector::class.java)) {
            return
        }
        try {
            // The Runnable catches every Throwable itself, which matters because a
            // scheduleAtFixedRate task that throws is never run again; each call to start()
            // schedules a further repeating task.
            scheduler.scheduleAtFixedRate(
                checkRunnable, 0, CHECK_INTERVAL_MILLIS, TimeUnit.MILLISECONDS,
            )
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, AnrDetector::class.java)
        }
    }

    fun checkErrorStates(am: ActivityManager?) {
        if (CrashShield.isIgnored(AnrDetector::class.java)) {
            return
        }
        try {
            am ?: return
            val errors = am.processesInErrorState
            errors ?: return
            for (error in errors) {
                // Only a NOT_RESPONDING entry for this app's own uid counts; crash entries and
                // other apps are ignored.
                if (error.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    error.uid == myUid
                ) {
                    val thread = Looper.getMainLooper().thread
                    val stackTrace = SelectionState.getStackTrace(thread)
                    // Saves only when the trace differs from the last saved one and
                    // SelectionState.isRelevantThread accepts the main thread.
                    if (stackTrace != lastErrorState &&
                        SelectionState.isRelevantThread(thread)
                    ) {
                        // Set before the report is created and saved, so if saving throws, the
                        // same trace is not tried again on later polls.
                        lastErrorState = stackTrace
                        AlternativeDatesComponent
                            .Factory
                            .create(error.shortMsg, stackTrace)
                            .save()
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, AnrDetector::class.java)
        }
    }
}
