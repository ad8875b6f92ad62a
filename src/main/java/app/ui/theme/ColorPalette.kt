/*
 * Declares the app's fixed colours as Compose Color values built from 32-bit ARGB longs, then
 * exposes named roles that each return one of them. ButtonStyles builds its Material light scheme
 * from paletteColor01, 02, 03, 05, 07, 10, 12 and 25. Everything here is set once, when the object
 * is initialised.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Object containing the color palette for the app.
 * Colors are defined as Compose Color objects.
 */
internal object ColorPalette {

    /**
     * paletteColor41 holds this exact value as a separate val. Changing one does not change the
     * other, and the roles below read 01.
     */
    val paletteColor01: Color = Color(color = 0xFF5D59F4)
    /**
     * Same value as paletteColor10. buttonContent reads this one and backgroundColor reads 10, so
     * each can be changed without affecting the other.
     */
    val paletteColor02: Color = Color(color = 0xFFFFFFFF)
    val paletteColor03: Color = Color(color = 0xFFB5B5B5)
    val paletteColor04: Color = Color(color = 0xFFDFDEFD)
    val paletteColor05: Color = Color(color = 0xFF7D5260)
    val paletteColor06: Color = Color(color = 0xFFC7C7C7)
    val paletteColor07: Color = Color(color = 0xFF111125)
    val paletteColor08: Color = Color(color = 0xFF5E5D69)
    val paletteColor09: Color = Color(color = 0xFF000000)
    val paletteColor10: Color = Color(color = 0xFFFFFFFF)
    val paletteColor11: Color = Color(color = 0xFFECEBFE)
    val paletteColor12: Color = Color(color = 0xFFF5F5F8)
    val paletteColor13: Color = Color(color = 0xFFF1F1F7)
    /**
     * The leading byte of the Long is alpha. Entries 14, 16 and 28 use 0x33 instead of 0xFF, so
     * they are translucent and tint whatever is drawn beneath them. Entries 14 and 16 back
     * SUCCESS_BACKGROUND and ERROR_BACKGROUND.
     */
    val paletteColor14: Color = Color(color = 0x3378F176)
    val paletteColor15: Color = Color(color = 0xFF03B912)
    val paletteColor16: Color = Color(color = 0x33FF1A1A)
    val paletteColor17: Color = Color(color = 0xFFCC0606)
    val paletteColor18: Color = Color(color = 0xFFFF5C5C)
    val paletteColor19: Color = Color(color = 0xFFCAC7FF)
    val paletteColor20: Color = Color(color = 0xFFBFCBFF)
    val paletteColor21: Color = Color(color = 0xFF99EE99)
    val paletteColor22: Color = Color(color = 0xFF292D32)
    val paletteColor23: Color = Color(color = 0xFFD2D2DB)
    val paletteColor24: Color = Color(color = 0xFFFFE8E8)
    val paletteColor25: Color = Color(color = 0xFFE3E2EF)
    val paletteColor26: Color = Color(color = 0xFF989B9F)
    val paletteColor27: Color = Color(color = 0xFFA1A1A8)
    val paletteColor28: Color = Color(color = 0x33A1A1A8)
    val paletteColor29: Color = Color(color = 0xFF2F2F39)
    val paletteColor30: Color = Color(color = 0xFF545454)
    val paletteColor31: Color = Color(color = 0xFF262390)
    val paletteColor32: Color = Color(color = 0xFF0FBE2C)
    val paletteColor33: Color = Color(color = 0xFF00D079)
    val paletteColor34: Color = Color(color = 0xFFFD8282)
    val paletteColor35: Color = Color(color = 0xFFE8E8EC)
    val paletteColor36: Color = Color(color = 0xFF6690FB)
    val paletteColor37: Color = Color(color = 0xFF4B4B58)
    val paletteColor38: Color = Color(color = 0xFF3FDF8D)
    val paletteColor39: Color = Color(color = 0xFFFFD95C)
    val paletteColor40: Color = Color(color = 0xFFF8F8F8)
    val paletteColor41: Color = Color(color = 0xFF5D59F4)
    val paletteColor42: Color = Color(color = 0xFFE6E5E5)
    val paletteColor43: Color = Color(color = 0xFFFBFBFB)
    val paletteColor44: Color = Color(color = 0xFFDCDBEB)
    val paletteColor45: Color = Color(color = 0xFFE2E2E2)
    val paletteColor46: Color = Color(color = 0xFFE2E1F0)

    // Named roles read by the screens; each is one of the palette colours above.
    val buttonContainer: Color get() = paletteColor03
    /**
     * Each role is a getter with no backing field and returns the palette val on every read.
     * Pointing a role at another entry changes every reader of that role without touching the
     * palette.
     */
    val buttonContent: Color get() = paletteColor02
    val buttonContentColor: Color get() = paletteColor22
    /**
     * reviewButtonColor, stepLineColor and gradientStart all resolve to paletteColor11, so editing
     * that entry changes all three.
     */
    val reviewButtonColor: Color get() = paletteColor11
    val restartButtonColor: Color get() = paletteColor13
    val backgroundColor: Color get() = paletteColor10
    val ACCENT_BLUE_DARK: Color get() = paletteColor31
    val SUCCESS: Color get() = paletteColor15
    val SUCCESS_BACKGROUND: Color get() = paletteColor14
    val ERROR: Color get() = paletteColor18
    val ERROR_BACKGROUND: Color get() = paletteColor16
    val descriptionTextColor: Color get() = paletteColor30
    val stepLineColor: Color get() = paletteColor11
    /**
     * Both badge roles resolve to paletteColor01, the same colour ButtonStyles uses as the
     * scheme's primary.
     */
    val discountBadgeColor: Color get() = paletteColor01
    val discountBadgeBackground: Color get() = paletteColor01
    val gradientStart: Color get() = paletteColor11
    val gradientEnd: Color get() = paletteColor10
    /**
     * percentageTextColor and progressPercentageColor both resolve to paletteColor07, which
     * ButtonStyles also uses as onBackground.
     */
    val percentageTextColor: Color get() = paletteColor07
    val progressPercentageColor: Color get() = paletteColor07
}
