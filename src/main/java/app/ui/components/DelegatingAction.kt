/*
 * Zero-argument function object that runs the wrapped action each time it is invoked.
 */
package app.ui.components

class DelegatingAction(@JvmField val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action()
    }
}
