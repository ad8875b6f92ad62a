/*
 * Appends a string to the held builder, first passing it through the transform when the flag is
 * true.
 */
package app.ui.components

class AppendTransformed(
    private val builder: StringBuilder,
    private val transform: (String) -> String
) : Function2<String, Boolean, Unit> {
    override fun invoke(str: String, transformed: Boolean) {
        val out = if (transformed) {
            transform(str)
        } else str
        builder.append(out)
    }
}
