/*
 * Adapts a String callback to a Boolean listener that ignores the flag and always passes the
 * stored text.
 */
package app.subscription

class StringCallbackLambda(
    val text: String,
    val callback: (String) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback(text)
    }
}
