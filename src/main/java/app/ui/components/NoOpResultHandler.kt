package app.ui.components

/**
 * Ignores every result; for places where a handler is required.
 */
class NoOpResultHandler : Function1<j2.x_2, Unit> {
    override fun invoke(it: j2.x_2) { }
}
