/*
 * Wraps the Play Core review API to show the in-app review prompt. startInAppReview first requests
 * a ReviewInfo. Only when that task succeeds does it invoke the optional callback and then launch
 * the review flow on the same activity, whose completion is only logged. A failed request ends
 * silently and the callback is not called.
 */
package com.lorvavia.app.utils

import android.app.Activity
import android.app.Application

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import timber.log.Timber

class InAppReviewManager(application: Application) {

    private val manager: ReviewManager = ReviewManagerFactory.create(application.applicationContext ?: application)

    private fun launchReviewFlow(
        activity: Activity, reviewInfo: ReviewInfo
    ) {
        val flow = manager.launchReviewFlow(activity, reviewInfo)
        flow.addOnCompleteListener {
            Timber.d("launchReviewFlow complete")
        }
    }


    private fun requestReviewFlow(activity: Activity, successCallback: (() -> Unit)? = null) {
        // Without the official Play Store app the request fails, and nothing is shown.
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            Timber.d("requestReviewFlow complete")
            if (task.isSuccessful) {
                // The callback runs before the flow is launched, not after the user finishes the
                // review.
                successCallback?.invoke()
                val reviewInfo = task.result
                launchReviewFlow(activity, reviewInfo!!)
            }
        }
    }

    fun startInAppReview(activity: Activity, successCallback: (() -> Unit)? = null) {
        requestReviewFlow(activity, successCallback)
    }
}
