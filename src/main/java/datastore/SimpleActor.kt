package datastore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.atomic.AtomicInteger

internal class SimpleActor<T : Any>(
    val scope: CoroutineScope,
    onComplete: (Throwable?) -> Unit,
    onUndeliveredElement: (T, Throwable?) -> Unit,
    val consumeMessage: suspend (T) -> Unit
) {
    // Unlimited capacity, so sending never suspends
    val messages: Channel<T> = Channel(Channel.UNLIMITED)

    // Number of offered messages that are not processed yet
    val pendingCount = AtomicInteger()

    init {
        // With no Job in the scope, nothing runs on completion and queued messages remain.
        scope.coroutineContext[Job]?.invokeOnCompletion { ex ->
            onComplete(ex)
            // Closing first rejects new sends, so the drain loop ends once the queue is empty.
            messages.close(ex)
            // Messages still waiting in the queue are handed back as undelivered.
            while (true) {
                val message = messages.tryReceive().getOrNull() ?: break
                onUndeliveredElement(message, ex)
            }
        }
    }
}
