package app.ui.components

/**
 * Appends a string, mapped through [transform], to [sink] inside a span of [color] and [textStyle].
 * When the flag is set the span also carries font style 1; [flush] pops one more style afterwards.
 */
class MessageSender(
    @JvmField val color: Long,
    @JvmField val sink: j2.b_2.a_2,
    @JvmField val transform: (String) -> String,
    @JvmField val textStyle: t2.h_2,
    @JvmField val flush: Boolean,
) : (String, Boolean) -> Unit {
    /**
     * The string is mapped before any style is pushed, so a throwing transform leaves the sink
     * untouched.
     */
    override fun invoke(raw: String, isBold: Boolean) {
        val resolved = MiscUtils.mapDollarSegments(raw, transform)
        if (isBold) {
            sink.f(j2.t_2(color, 0L, null, n2.v_2(1), null, null, null, 0L, null, null, null, 0L, textStyle, null, 61430))
            sink.c(resolved)
            sink.d()
        } else {
            sink.f(j2.t_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, textStyle, null, 61438))
            sink.c(resolved)
            sink.d()
        }
        // Each branch pops only its own span; this extra pop closes one opened before the call.
        if (flush) sink.d()
    }
}
