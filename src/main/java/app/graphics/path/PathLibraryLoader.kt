/*
 * Loads the native androidx.graphics.path library once, when this class is first initialized.
 */
package app.graphics.path

abstract class PathLibraryLoader {
    companion object {
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
