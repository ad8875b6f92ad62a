/*
 * Wraps a dozen kinds of deferred call in a Runnable, picked by the integer kind and applied to
 * one untyped target. Kind 0 invokes the target as a no-argument function, which is how
 * DeferredMainThreadController posts actions. Kinds 1 to 10 pass the target to a static method of
 * the class it is cast to, and kind 11 runs back handling on a ComponentActivity.
 */
package app.compose.layout

import androidx.activity.ComponentActivity
import com.applovin.impl.adview.a_2
import com.applovin.impl.p1_2
import com.applovin.impl.sdk.j_2
import com.applovin.impl.x7
import com.applovin.impl.y3_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.md_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.o6_2
import com.unity3d.services.ads.operation.show.ShowOperationState
import java.util.concurrent.CountDownLatch

/** A simple `Runnable` that executes a variety of different actions depending on [kind]. */
class ActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // The target must match the kind, or the cast fails with ClassCastException when the
        // runnable runs. Any kind outside 0 to 11, such as 12 or -1, falls to the AppStartTrace
        // branch.
        when (kind) {
            0 -> (target as Function0<*>).invoke()
            1 -> TestSuiteActivity.c(target as TestSuiteActivity)
            2 -> a_2.k(target as a_2)
            3 -> p1_2.e(target as p1_2)
            4 -> j_2.i(target as j_2)
            5 -> x7.b(target as x7)
            6 -> y3_2.n(target as y3_2)
            7 -> IronSourceThreadManager.c(target as CountDownLatch)
            8 -> md_2.i(target as md_2)
            9 -> o6_2.d(target as o6_2)
            10 -> ShowOperationState.a(target as ShowOperationState)
            11 -> {
                val activity = target as ComponentActivity
                try {
                    // Runs the activity's own (non-dispatching) back handling.
                    ComponentActivity.`access$onBackPressed$s1027565324`(activity)
                } catch (e: IllegalStateException) {
                    // Only these two exact messages are swallowed, so a call rejected after
                    // onSaveInstanceState is dropped quietly. Any other exception, or the same
                    // type with another message, is rethrown.
                    val errorMsg = "Can not perform this action after onSaveInstanceState"
                    if (e.message != errorMsg) throw e
                } catch (e: NullPointerException) {
                    val errorMsg = "Attempt to invoke virtual method 'android.os.Handler " +
                            "android.app.FragmentHostCallback.getHandler()' on a null object reference"
                    if (e.message != errorMsg) throw e
                }
            }
            else -> {
                val trace = target as AppStartTrace
                // Only the first run, while o is still null, sets a Timer and builds and records
                // the subtrace; later runs change nothing.
                if (trace.o == null) {
                    trace.o = Timer()
                    val builder = md.m_2.z();
                    builder.s("_experiment_preDrawFoQ");
                    builder.q(trace.b().a);
                    builder.r(trace.b().b(trace.o));
                    val subtrace = builder.build();
                    val mLexec = trace.d;
                    mLexec.l(subtrace);
                    trace.d(mLexec);
                }
            }
        }
    }
}
