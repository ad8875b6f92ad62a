/*
 * Keeps a lock call's state. On resume it stores the token, sets the high bit of its state and
 * asks the coordinator to lock.
 */
package datastore

import kotlinx.coroutines.sync.Mutex

private class SingleProcessCoordinatorLockContinuation<T : Any>(
    private val coordinator: SingleProcessCoordinator
) {
    var lockOwner: Any? = null
    var mutex: Mutex? = null
    var token: Any? = null
    var continuationState: Int = 0

    suspend fun invokeSuspend(token: Any?): Any? {
        this.token = token
        continuationState = continuationState or Int.MIN_VALUE
        return coordinator.lock(
            null
        )
    }
}
