/*
 * Click callback that forwards Screen.Settings to the given navigation function.
 */
package screen.main

import com.lorvavia.app.ui.screen.navigation.Screen

internal class SettingsClickAction(
    private val onSettingsClick: (Screen) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSettingsClick(Screen.Settings)
    }
}
