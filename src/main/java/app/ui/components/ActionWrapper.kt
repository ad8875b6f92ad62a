/*
 * Zero-argument callable that simply runs its wrapped action whenever invoked.
 */
package app.ui.components

class ActionWrapper(
    private val action: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
