package app.data.repository

import android.content.Context
import app.logging.AppLogger
import java.io.InputStream

class FileRepositoryImpl(private val context: Context) : FileRepository {

    companion object {
        private val logger = AppLogger.instance.apply { tag("FileRepositoryImpl") }
    }

    override fun openAsset(fileName: String): InputStream? {
        return try {
            // Names are relative to the dmv/ asset folder: "a.png" opens dmv/a.png.
            val path = "dmv/$fileName"
            logger.debug("Path = $path")
            context.assets.open(path)
        } catch (e: Exception) {
            logger.error(e, "Image file reading exception")
            null
        }
    }
}
