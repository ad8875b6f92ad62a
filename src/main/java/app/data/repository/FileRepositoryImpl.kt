/*
 * Opens files from the app's assets under the dmv folder, logging the path and returning null
 * instead of throwing on any failure.
 */
package app.data.repository

import android.content.Context
import java.io.InputStream
import timber.log.Timber

class FileRepositoryImpl(private val context: Context) : FileRepository {

    override fun openAsset(fileName: String): InputStream? {
        return try {
            val path = "dmv/$fileName"
            Timber.tag("FileRepositoryImpl").d("Path = $path")
            // The caller owns the returned stream and must close it.
            context.assets.open(path)
        } catch (e: Exception) {
            Timber.tag("FileRepositoryImpl").e(e, "Image file reading exception")
            null
        }
    }
}
