/*
 * Runs one of three actions chosen by kind, casting owner and payload to the types that branch
 * expects; a mismatched type throws ClassCastException.
 */
package app.onboarding

import ji.j_2
import q0.c1_2
import q0.i0_2
import t.f0_2

class DispatchLambda(private val kind: Int, private val owner: Any?, private val payload: Any?) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        when (kind) {
            0 -> {
                val i = (index as Number).toInt()
                val item = (payload as Array<*>)[i]
                // NullKeyProvider returns null for every input, so this branch always yields null
                // after the array lookup.
                return (owner as NullKeyProvider)(item)
            }
            1 -> {
                val res = owner as c1_2
                val listener = payload as j_2
                synchronized(res.a) {
                    res.b.remove(listener)
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 or 1 lands here; the callback is optional and skipped when
                // payload is null.
                val res = owner as i0_2
                val value = index
                val callback = payload as f0_2?
                res.n(value)
                callback?.d(value)
                return Unit
            }
        }
    }
}
