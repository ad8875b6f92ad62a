package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Object that holds the app color scheme and the composable applying the app theme.
 */
internal object ButtonStyles {

    /**
     * Light color scheme of the app.
     */
    val buttonColors: ColorScheme = lightColorScheme(
        primary = ColorPalette.paletteColor01,
        onPrimary = ColorPalette.paletteColor02,
        secondaryContainer = ColorPalette.paletteColor25,
        tertiary = ColorPalette.paletteColor05,
        background = ColorPalette.paletteColor10,
        onBackground = ColorPalette.paletteColor07,
        onSurface = ColorPalette.paletteColor03,
        surfaceContainerHighest = ColorPalette.paletteColor12
    )

    /**
     * Composable that applies themed color and typography styling to its content.
     *
     * @param content The composable content to be styled.
     */
    @Composable
    fun ThemedIcon(
        content: @Composable () -> Unit
    ) {
        // Roles not set in buttonColors keep the Material 3 light defaults; the content reads both
        // colors and typography through MaterialTheme.
        MaterialTheme(
            colorScheme = ButtonStyles.buttonColors,
            typography = TypographyStyles.typography,
            content = content
        )
    }
}
