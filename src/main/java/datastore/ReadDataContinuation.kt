/*
 * Holds the state for one read step and hands control back to the store. On resume it records the
 * result, sets the high bit of its state and re-reads with recovery turned off.
 */
package datastore

import java.io.Serializable

private class ReadDataContinuation<T : Any>(
    private val store: DataStoreImpl<T>
) {
    var dataStore: Any? = null
    var data: Any? = null
    var serializable: Serializable? = null
    var corruptionState: Any? = null
    var isFirstRead: Boolean = false
    var readVersion: Int = 0
    var result: Any? = null
    var continuationState: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        continuationState = continuationState or Int.MIN_VALUE
        return store.readDataOrHandleCorruption(
            false
        )
    }
}
