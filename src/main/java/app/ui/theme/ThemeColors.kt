/*
 * Role colours for the UI. Each one is a getter, so every read fetches the current value from
 * ColorPalette (or from ButtonStyles for OnBackgroundColorMaterial) instead of keeping its own
 * value. Many roles share one palette entry, so changing that entry recolours all of those roles
 * at once.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

// Colours the components and screens import by role; each is one of the ColorPalette colours.
val AccentColor: Color get() = ColorPalette.paletteColor01
/**
 * paletteColor01 also backs AccentColor, ProgressTextColor, HighlightedBorderColor,
 * LoaderIndicatorColor and AppColors.selectedBorder, so editing it moves all of them together.
 */
val TextButtonColor: Color get() = ColorPalette.paletteColor01
val OnBackgroundColorMaterial: Color get() = ButtonStyles.buttonColors.onBackground
val ScoreTextColor: Color get() = ColorPalette.paletteColor07
val ProgressTextColor: Color get() = ColorPalette.paletteColor01
val EmptyProgressTextColor: Color get() = ColorPalette.paletteColor03
val EmptyProgressColor: Color get() = ColorPalette.paletteColor03
val DefaultBackgroundColor: Color get() = ColorPalette.paletteColor12
val DefaultBorderColor: Color get() = ColorPalette.paletteColor12
val HighlightedBackgroundColor: Color get() = ColorPalette.paletteColor11
val HighlightedBorderColor: Color get() = ColorPalette.paletteColor01
val LoaderBackgroundColor: Color get() = ColorPalette.paletteColor10
val LoaderIndicatorColor: Color get() = ColorPalette.paletteColor01
val LoaderTrackColor: Color get() = ColorPalette.paletteColor04

/**
 * Card colours of the paywall options: the selected card and its border, the other cards, and
 * disabled cards.
 */
internal object AppColors {
    /**
     * The selected and unselected cards use the same entries as HighlightedBackgroundColor and
     * DefaultBackgroundColor.
     */
    val selectedCard: Color get() = ColorPalette.paletteColor11
    val selectedBorder: Color get() = ColorPalette.paletteColor01
    val unselectedCard: Color get() = ColorPalette.paletteColor12
    val DisabledContainer: Color get() = ColorPalette.paletteColor03
    val DisabledContent: Color get() = ColorPalette.paletteColor10
}
