/*
 * Zero-argument callable that forwards each invoke to the wrapped action unchanged.
 */
package app.ui.components

class ActionWrapper2(
    private val action: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
