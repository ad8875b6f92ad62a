/*
 * Holds the settings card's content as a composable lambda that draws the settings icon with 8 dp
 * padding.
 */
package screen.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorvavia.app.R

object MainScreenComposables {
    /**
     * Stored once in the object, so MainScreenContent passes the same lambda instance as the Card
     * content on every recomposition.
     */
    val settingsCardContent: @Composable ColumnScope.() -> Unit = { SettingsIconContent() }

    @Composable
    private fun ColumnScope.SettingsIconContent() {
        Image(
            painter = painterResource(R.drawable.ic_settings),
            contentDescription = "settings",
            modifier = Modifier.padding(8.dp)
        )
    }
}
