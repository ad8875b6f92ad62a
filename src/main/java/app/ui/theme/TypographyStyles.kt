/*
 * Builds the Material 3 Typography that ButtonStyles.ThemedIcon passes to MaterialTheme, so text
 * inside that wrapper reads its sizes and weights from these slots. A single Nunito family maps
 * seven weights to bundled font resources. Each style requests a weight, and Compose matches it
 * against that list. All styles are built in one run block and then assigned to Typography slots
 * whose names differ from the local variable names.
 */
package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorvavia.app.R

/**
 * Object containing typography styles for the app.
 * Defines font families and predefined text styles for use in Compose UI components.
 */
internal object TypographyStyles {

    // Font family for the application, using Nunito with various weights
    val fontFamily = FontFamily(fonts = listOf(
        Font(
            resId = R.font.nunito_extra_bold,
            weight = FontWeight.ExtraBold
        ),
        Font(
            resId = R.font.nunito_bold,
            weight = FontWeight.Bold
        ),
        Font(
            resId = R.font.nunito_medium,
            weight = FontWeight.Medium
        ),
        Font(
            resId = R.font.nunito_semi_bold,
            weight = FontWeight.SemiBold
        ),
        Font(
            resId = R.font.nunito_regular,
            weight = FontWeight.Normal
        ),
        Font(
            resId = R.font.nunito_light,
            weight = FontWeight.Light
        ),
        Font(
            resId = R.font.nunito_black,
            weight = FontWeight.Black
        ),
    ))

    /**
     * Predefined typography styles for various text elements used throughout the app.
     */
    val typography: Typography = run {
        // Here this is the TypographyStyles object. fontFamily is declared above typography, so it
        // is already initialised when this block runs during object setup; moving it below would
        // leave it unset here.
        val cardValues = TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = this.fontFamily
        )

        val titleValues = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = this.fontFamily
        )

        // This is the only style that uses the platform default family instead of Nunito, and the
        // only one that fixes letter spacing and line height. It ends up in the titleLarge slot.
        val permissionValues = TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
            letterSpacing = 0.sp,
            lineHeight = 28.sp
        )

        val permissionSubValues = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = this.fontFamily
        )

        val permissionAccentValues = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = this.fontFamily
        )

        // Despite its name, this 14sp Medium style fills bodyMedium, not headlineMedium. Likewise,
        // headlineSmall goes to bodySmall and headlineLarge goes to labelLarge.
        val headlineMedium = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = this.fontFamily
        )

        val headlineSmall = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = this.fontFamily
        )

        val headlineLarge = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = this.fontFamily
        )

        val bodyMedium = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Light,
            fontFamily = this.fontFamily
        )

        val tiny = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Light,
            fontFamily = this.fontFamily,
        )

        // Slots not passed here, such as displayLarge, headlineMedium or titleSmall, keep the
        // Material 3 default styles, which do not use Nunito. Only the slot matters when reading:
        // for example, MaterialTheme.typography.headlineLarge yields cardValues, which is 22sp
        // ExtraBold Nunito.
        Typography(
            headlineLarge = cardValues,
            headlineSmall = titleValues,
            titleLarge = permissionValues,
            titleMedium = permissionSubValues,
            bodyLarge = permissionAccentValues,
            bodyMedium = headlineMedium,
            bodySmall = headlineSmall,
            labelLarge = headlineLarge,
            labelMedium = bodyMedium,
            labelSmall = tiny
        )
    }
}
