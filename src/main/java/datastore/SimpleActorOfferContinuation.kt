/*
 * Drains an actor's queue until every pending message has been consumed.
 */
package datastore

import kotlinx.coroutines.ensureActive

private class SimpleActorOfferContinuation<T : Any>(
    private val actor: SimpleActor<T>
) {
    suspend fun invoke(): Unit {
        // The loop must only start when at least one message is counted as pending.
        check(actor.pendingCount.get() > 0)

        while (true) {
            // Cancellation is only checked between messages
            actor.scope.coroutineContext.ensureActive()

            val element = actor.messages.receive()

            actor.consumeMessage(element)

            // For example, a count of 2 consumes two messages and then exits.
            if (actor.pendingCount.decrementAndGet() == 0) {
                break
            }
        }
    }
}
