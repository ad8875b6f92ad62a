/*
 * Wraps the platform MeasurementManager in suspend functions. Each call suspends through
 * suspendCancellableCoroutine, and the calls that reach the manager create a fresh
 * MeasurementExecutor and pass the continuation wrapped in o3.g_2. Web source, web trigger and app
 * redirect registration never reach the manager.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementProvider {

    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerImpl(
        context: Context
    ) : MeasurementProvider() {
        /**
         * Because the field is declared non-null, a null from getSystemService makes construction
         * throw NullPointerException.
         */
        @JvmField
        val manager: MeasurementManager = context.getSystemService(
            MeasurementManager::class.java
        )


        /**
         * Resolves to the Int status that the manager delivers through the wrapped continuation.
         */
        suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine<Int> { continuation ->
            manager.getMeasurementApiStatus(MeasurementExecutor(), o3.g_2(continuation))
        }

        suspend fun registerTrigger(triggerUri: Uri): Unit = suspendCancellableCoroutine<Unit> { continuation ->
            manager.registerTrigger(triggerUri, MeasurementExecutor(), o3.g_2(continuation))
        }

        /**
         * Calls notSupported inside the block and then throws NullPointerException, which
         * propagates out of suspendCancellableCoroutine to the caller.
         */
        suspend fun registerWebSource(request: WebSourceRequest) {
            suspendCancellableCoroutine<Unit> {
                WebSourceApi.notSupported()
                throw NullPointerException()
            }
        }

        suspend fun registerWebTrigger(request: WebTriggerRequest) {
            suspendCancellableCoroutine<Unit> {
                WebTriggerApi.notSupported()
                throw NullPointerException()
            }
        }

        suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent): Unit =
            suspendCancellableCoroutine<Unit> { continuation ->
                manager.registerSource(
                    attributionSource, inputEvent, MeasurementExecutor(), o3.g_2(continuation)
                )
            }

        suspend fun registerAppRedirect(request: ResultState) {
            suspendCancellableCoroutine<Unit> {
                AppRedirectApi.notSupported()
                throw NullPointerException()
            }
        }
    }
}
