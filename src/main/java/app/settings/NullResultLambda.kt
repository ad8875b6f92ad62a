/*
 * Ignores its argument and always returns null, whatever it receives.
 */
package app.settings

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
