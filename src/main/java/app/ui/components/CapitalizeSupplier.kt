/*
 * Returns the text with its first character title-cased and the rest unchanged.
 */
package app.ui.components

class CapitalizeSupplier(
    @JvmField val text: String,
) : () -> String {
    override fun invoke(): String {
        var result = text
        // An empty string is returned as is.
        if (result.length > 0) {
            val first = result[0].titlecase()
            val rest = result.substring(1)
            result = first + rest
        }
        return result
    }
}
