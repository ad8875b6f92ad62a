/*
 * Returns null for any argument; OptionsListBuilder uses it as each row's content type.
 */
package app.onboarding

object NullKeyProvider : (Any?) -> Any? {
        override fun invoke(item: Any?): Any? {
        return null
    }
}
