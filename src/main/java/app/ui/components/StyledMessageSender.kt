package app.ui.components

/**
 * Appends a string, mapped through [transform], to [sink] inside a span of [color], font weight `g`
 * and [textStyle]. When the flag is set the span also carries font style 1; [flush] pops one more style.
 */
class StyledMessageSender(
    @JvmField val color: Long,
    @JvmField val sink: j2.b_2.a_2,
    @JvmField val transform: (String) -> String,
    @JvmField val textStyle: t2.h_2,
    @JvmField val flush: Boolean,
) : (String, Boolean) -> Unit {
    override fun invoke(raw: String, isBold: Boolean) {
        // Resolved first, so a throwing transform pushes nothing.
        val resolved = MiscUtils.mapDollarSegments(raw, transform)
        // The styles differ only in the fourth argument, and their trailing numbers, 61426 and
        // 61434, differ by 8 to match.
        val style = if (isBold) {
            j2.t_2(color, 0L, n2.a0_2.g, n2.v_2(1), null, null, null, 0L, null, null, null, 0L, textStyle, null, 61426)
        } else {
            j2.t_2(color, 0L, n2.a0_2.g, null, null, null, null, 0L, null, null, null, 0L, textStyle, null, 61434)
        }
        sink.f(style)
        sink.c(resolved)
        sink.d()
        if (flush) sink.d()
    }
}
