package app.ui.components

class LinearProgressConfig(
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    // Both variants do nothing beyond checking the argument's type
    override fun invoke(p1: Any?) {
        // Any kind other than 0 expects an l1.d_2; a mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                p1 as j2.x_2
            }
            else -> {
                p1 as l1.d_2
            }
        }
    }
}
