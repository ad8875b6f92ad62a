/*
 * Acts as an uncaught exception handler that saves a crash report when a crash involves SDK frames
 * and then hands the crash on to the previously installed handler. The sendCrashReports function
 * later loads the stored report files, keeps the valid ones, sorts them newest first and uploads a
 * bounded batch. The handler and the sender share state only through those report files.
 */
package crashreport

import filefilter.CrashFileFilter
import com.facebook.internal.t_2
import sorting.NewestFirstComparator
import instrument.CrashEvent
import instrument.CrashFiles
import instrument.CrashLogger
import org.json.JSONArray
import kotlin.math.min

internal class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Walk the cause chain and report the crash once if any frame comes from the SDK
        var throwableCause: Throwable? = throwable
        var previousThrowableCause: Throwable? = null
        // The walk stops at the end of the cause chain or when a throwable names itself as its
        // cause, so a self-referencing cause cannot loop forever.
        causes@ while (throwableCause != null && throwableCause !== previousThrowableCause) {
            val stackTraceArray = throwableCause.run { stackTrace }
            for (element in stackTraceArray) {
                if (CrashFiles.isSdkStackTraceElement(element)) {
                    // The top-level throwable is recorded, not the cause whose frame matched. The
                    // labelled break ends both loops, so a crash is saved at most once.
                    CrashLogger.recordException(throwable)
                    CrashEvent.CrashEventFactory.build(
                        throwable = throwable,
                        type = CrashEvent.CrashEventType.CrashReport
                    ).save()
                    break@causes
                }
            }
            previousThrowableCause = throwableCause
            throwableCause = throwableCause.run { cause }
        }

        // Always pass the crash on to the previous handler
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        private const val MAX_ERROR_REPORTS_SEND_ATTEMPTS = 5
        private var instance: CrashHandler? = null

        // Sends at most MAX_ERROR_REPORTS_SEND_ATTEMPTS valid stored crash reports
        fun sendCrashReports() {
            if (t_2.s()) return

            // If the report directory is missing, this falls back to an empty array, and
            // sendReports is still called with an empty batch.
            val reports = (CrashFiles.getReportDirectory()
                ?.listFiles(CrashFileFilter(1))
                ?: emptyArray())
                .map(CrashEvent.CrashEventFactory::load)
                .filter(CrashEvent::isValid)
                .sortedWith(NewestFirstComparator(1))

            val reportsToSend = JSONArray()
            // With eight valid reports, min(8, 5) gives five, so only the five newest are put in
            // the batch.
            for (i in 0 until min(reports.size, MAX_ERROR_REPORTS_SEND_ATTEMPTS)) {
                reportsToSend.put(reports[i])
            }
            // The onSuccess callback receives every loaded report, not only the ones in this
            // batch.
            CrashFiles.sendReports(
                logCaseName = "crash_reports",
                reportsToSend = reportsToSend,
                onSuccess = CrashReportCallback(reports)
            )
        }
    }
}
