/*
 * Reads the store's data and version into shared holders so the caller sees both.
 */
package datastore

import java.io.Serializable

private class ReadDataCorruptionRetryContinuation<T : Any>(
    private val holder: Array<Any?>,
    private val store: DataStoreImpl<T>,
    private val versionHolder: IntArray
) {
    var serializable: Serializable? = null
    var label: Int = 0

    suspend fun invoke(): Unit {
        try {
            holder[0] = store.readData()
            versionHolder[0] = store.currentState().getVersion()
        } catch (ex: CorruptionException) {
            // Corrupted data is replaced by whatever the holder currently has
            versionHolder[0] = store.updateData(holder[0], true)
        }
    }
}
