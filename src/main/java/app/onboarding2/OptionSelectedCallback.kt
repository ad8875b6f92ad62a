/*
 * Adapts a Boolean change callback to report a fixed option; the Boolean is ignored.
 */
package app.onboarding2

internal class OptionSelectedCallback(
    private val option: String,
    private val onSelected: (String) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        onSelected(option)
    }
}
