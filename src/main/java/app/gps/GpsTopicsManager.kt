/*
 * Holds a shared initialization flag and a cached thread pool that is built only when it is first
 * accessed.
 */
package app.gps

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {
    private val TAG: String = GpsTopicsManager::class.java.toString()

    private val executorService: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmField
    val initialized = AtomicBoolean(false)
}
