/*
 * Reads the store's data and pairs it with a version and a hash.
 */
package datastore

private class ReadDataOrHandleCorruptionContinuation<T : Any>(
    private val store: DataStoreImpl<T>,
    private val defaultValue: Int
) {
    var value: Any? = null
    var label: Int = 0
    var shouldRecover: Boolean = false

    suspend fun invoke(recover: Boolean): Data<*> {
        shouldRecover = recover
        val data = store.readData()
        // For example, with recovery off and defaultValue 3, the result is Data(hash, 3, data).
        val version = if (!recover) {
            defaultValue
        } else {
            value = data
            store.currentState().getVersion()
        }

        // Null data hashes to 0.
        return Data(data?.hashCode() ?: 0, version, data)
    }
}
