package com.lorvavia.app.utils

import android.app.Activity
import android.app.Application
import android.util.Log

import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.a_2
import com.google.android.play.core.review.b_2
import com.google.android.play.core.review.d_2
import com.google.android.play.core.review.e_2
import com.google.android.play.core.review.g_2

import ib.j_2

import java.util.Locale

/**
 * Asks for review info first and launches the review flow only once that request succeeds.
 */
class InAppReviewManager(application: Application) {

    /**
     * Uses the Application itself when applicationContext is null.
     */
    private val manager: b_2 = d_2(g_2(application.applicationContext ?: application))

    private fun launchReviewFlow(
        activity: Activity, reviewInfo: ReviewInfo
    ) {
        val flow = (manager as d_2).a(activity, reviewInfo)
        // Completion is only logged; the flow's outcome is not passed back to the caller.
        flow.addOnCompleteListener {
            sj.a_2.a.a("launchReviewFlow complete")
        }
    }


    private fun requestReviewFlow(activity: Activity, successCallback: (() -> Unit)? = null) {
        val reviewService = (manager as d_2).a
        val logger = g_2.c
        logger.a("requestInAppReview (%s)", reviewService.b)
        val serviceConnection = reviewService.a
        val request: Task<ReviewInfo>
        // With no service connection the request fails at once with code -1 and no work is posted.
        if (serviceConnection == null) {
            // Without the official Play Store app the request fails with error code -1
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e(
                    "PlayCore",
                    ib.g_2.c(logger.a, "Play Store app is either not installed or not the official version")
                )
            }
            val errorCode = -1
            // Gives "Review Error(-1): " plus the mapped text and reference anchor, or an empty
            // suffix when the code has no map entry.
            val errorMessage = String.format(
                Locale.getDefault(), "Review Error(%d): %s", errorCode,
                if (!jb.a_2.a.containsKey(errorCode)) ""
                else (jb.a_2.a[errorCode] as String) +
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                        (jb.a_2.b[errorCode] as String) + ")"
            )
            // The Status code matches the -1 in the message.
            request = Tasks.forException(a_2(Status(-1, errorMessage, null, null)))
        } else {
            val source = TaskCompletionSource<ReviewInfo>()
            // The posted work completes source, so request finishes asynchronously on that
            // handler.
            serviceConnection.a().post(j_2(serviceConnection, source, source, e_2(reviewService, source, source)))
            request = source.task
        }
        request.addOnCompleteListener { task ->
            sj.a_2.a.a("requestReviewFlow complete")
            // Failures are dropped silently; successCallback runs only on success, before the flow
            // is launched.
            if (task.isSuccessful) {
                successCallback?.invoke()
                val reviewInfo = task.result
                // A successful task is taken to carry non-null review info.
                launchReviewFlow(activity, reviewInfo!!)
            }
        }
    }

    fun startInAppReview(activity: Activity, successCallback: (() -> Unit)? = null) {
        requestReviewFlow(activity, successCallback)
    }
}
