package app.data.repository

import java.io.InputStream

/**
 * Callers own any returned stream and must close it themselves.
 */
interface FileRepository {
    /** Returns an InputStream for the file or null if it cannot be opened */
    fun openAsset(fileName: String): InputStream?
}
