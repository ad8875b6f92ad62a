/*
 * Holds one shared LocaleSettings whose lock is assigned once, when the object initializes.
 */
package app.locale

object AppSettings2 {
    val settings = LocaleSettings().apply {
        lock = kotlin.jvm.internal.l_2()
    }
}
