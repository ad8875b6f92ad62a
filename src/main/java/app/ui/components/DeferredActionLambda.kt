/*
 * Deferred call: kind 0 returns whether the target and payload strings are equal. Any other kind
 * passes the payload array to the target callback and returns Unit.
 */
package app.ui.components

import java.io.Serializable
import screen.main.MultiActionCallback

class DeferredActionLambda(
    private val target: Any,
    private val payload: Serializable,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        if (kind == 0) {
            return (target as String) == (payload as String)
        }

        (target as MultiActionCallback).invoke(payload as Array<String>)
        return Unit
    }
}
