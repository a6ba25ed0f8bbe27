/*
 * Uploads stored ANR reports and then starts AnrDetector, once per process. start() is guarded by
 * an AtomicBoolean and @Synchronized, and it sends reports only when
 * SelectionResult.isReportingEnabled() returns true. sendReports loads the report files, keeps the
 * valid ones, sorts them and uploads at most five as a JSONArray under "anr_reports". The response
 * callback clears the loaded reports only when the upload reports success.
 */
package app.anr

import core.AmenitiesBottomSheetBinding
import core.SelectionResult
import util.crash.CrashShield
import org.json.JSONArray
import org.json.JSONException
import reports.AlternativeDatesComponent
import reports.SelectionState
import util.Utils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

object AnrReporter {

    /**
     * Cap per upload: with 8 valid reports, only the first 5 after sorting go into the array.
     */
    private const val MAX_REPORT_UPLOADS = 5

    private val started = AtomicBoolean(false)

    @Synchronized
    fun start() {
        if (CrashShield.isIgnored(AnrReporter::class.java)) {
            return
        }
        try {
            // getAndSet returns the previous value, so only the first call goes on. The flag is
            // set before any work, so a start() that fails still counts as started.
            if (started.getAndSet(true)) {
                // already started
                return
            }

            // Detection starts even when reporting is disabled; only the upload is skipped.
            if (SelectionResult.isReportingEnabled()) {
                sendReports()
            }

            AnrDetector.start()
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, AnrReporter::class.java)
        }
    }

    fun sendReports() {
        if (CrashShield.isIgnored(AnrReporter::class.java)) {
            return
        }
        try {
            if (Utils.isReportingRestricted()) {
                return
            }
            // Each file becomes a report through Factory.load, invalid ones are dropped, and the
            // rest are ordered by their compareTo.
            val allReports =
                SelectionState.listAnrReportFiles()
                    .map { AlternativeDatesComponent.Factory.load(it) }
                    .filter { it.isValid() }
                    .sortedWith { o1, o2 -> compareReports(o1, o2) }

            val reportsArray = JSONArray()
            // min keeps the index in range: with 3 reports the loop puts indices 0 to 2.
            for (i in 0 until min(allReports.size, MAX_REPORT_UPLOADS)) {
                reportsArray.put(allReports[i])
            }
            SelectionState
                .sendReports("anr_reports", reportsArray) { onReportsUploaded(allReports, it) }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, AnrReporter::class.java)
        }
    }

    /**
     * Wraps compareTo for sorting; if CrashShield ignores this class or the comparison throws, the
     * pair counts as equal (0) and the sort carries on.
     */
    private fun compareReports(
        o1: AlternativeDatesComponent,
        o2: AlternativeDatesComponent,
    ): Int {
        if (CrashShield.isIgnored(AnrReporter::class.java)) {
            return 0
        }
        return try {
            o1.compareTo(o2)
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, AnrReporter::class.java)
            0
        }
    }

    private fun onReportsUploaded(
        reports: List<AlternativeDatesComponent>,
        response: AmenitiesBottomSheetBinding,
    ) {
        if (CrashShield.isIgnored(AnrReporter::class.java)) {
            return
        }
        try {
            // Reports are cleared only when there is no error and the JSON has "success" true. If
            // the key is missing, getBoolean throws a JSONException, which is caught below, so the
            // reports stay stored.
            if (response.error == null) {
                val json = response.jsonObject
                if (json != null && json.getBoolean("success")) {
                    for (report in reports) {
                        report.clear()
                    }
                }
            }
        } catch (ignored: JSONException) {
            // ignored
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, AnrReporter::class.java)
        }
    }
}
