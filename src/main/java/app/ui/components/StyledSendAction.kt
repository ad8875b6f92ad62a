package app.ui.components

/**
 * Appends a string, mapped through [transform], to [sink] inside a span of [color], font weight `i`
 * and [textStyle]. When the flag is set the span also carries font style 1; [flush] pops one more style.
 */
class StyledSendAction(
    @JvmField val color: Long,
    @JvmField val sink: j2.b_2.a_2,
    @JvmField val transform: (String) -> String,
    @JvmField val textStyle: t2.h_2,
    @JvmField val flush: Boolean,
) : (String, Boolean) -> Unit {
    override fun invoke(raw: String, isBold: Boolean) {
        val resolved = MiscUtils.mapDollarSegments(raw, transform)
        val style = if (isBold) {
            j2.t_2(color, 0L, n2.a0_2.i, n2.v_2(1), null, null, null, 0L, null, null, null, 0L, textStyle, null, 61426)
        } else {
            j2.t_2(color, 0L, n2.a0_2.i, null, null, null, null, 0L, null, null, null, 0L, textStyle, null, 61434)
        }
        sink.f(style)
        sink.c(resolved)
        sink.d()
        if (flush) sink.d()
    }
}
