package app.ui.components

class NoOpConsumer : (j2.x_2) -> Unit {
    /**
     * Accepts any result, has no effect and returns Unit.
     */
    override fun invoke(it: j2.x_2) = Unit
}
