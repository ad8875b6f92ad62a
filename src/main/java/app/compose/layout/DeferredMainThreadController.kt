/*
 * Implements o2_2 by passing actions through runner, which runs an action at once on the main
 * thread and otherwise posts it there. b and d forward to the runner, and onReady sets ready back
 * to true.
 */
package app.compose.layout

import android.os.Handler
import android.os.Looper
import q0.o2_2

class DeferredMainThreadController(
    @JvmField val scope: LayoutScope
) : o2_2 {

    /** Runs each action on the main thread, posting it there when called from another thread. */
    @JvmField
    val runner = a1.t_2 { action ->
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            // Creates the main-looper Handler on the first call made off the main thread, then
            // reuses it.
            val mainHandler = handler ?: Handler(Looper.getMainLooper()).also { handler = it }
            // Kind 0 makes ActionRunnable invoke the action itself.
            mainHandler.post(ActionRunnable(action, 0))
        }
    }

    @JvmField
    val queue = ArrayList<Any?>()

    @JvmField
    var ready: Boolean = true

    @JvmField
    var handler: Handler? = null

    override fun b() = runner.e()

    override fun c() {}

    override fun d() {
        runner.g?.b()
        runner.b()
    }

    @JvmField
    val onReady: (Unit) -> Unit = { ready = true }
}
