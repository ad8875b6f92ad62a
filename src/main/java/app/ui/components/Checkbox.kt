/*
 * Draws a rounded, toggleable square whose fill and border colors animate between their checked
 * and unchecked values, and slides a check icon in while checked. Tapping calls onValueChange with
 * the new value. The composable keeps no checked state of its own, so the caller must pass that
 * value back as checked before anything changes on screen.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette.paletteColor01

@Composable
@JvmName("Checkbox") // called from Java by this name
fun Checkbox(
    checked: Boolean,
    modifier: Modifier,
    size: Float = 28f,
    checkedColor: Color = paletteColor01,
    uncheckedColor: Color,
    borderColor: Color,
    onValueChange: (Boolean) -> Unit,
) {
    val colorAnim by animateColorAsState(
        targetValue = if (checked) checkedColor else uncheckedColor,
        label = "checkboxColor"
    )
    // When checked, the border animates to checkedColor like the fill, so no separate border
    // shows. Unchecked, it uses borderColor.
    val borderAnim by animateColorAsState(
        targetValue = if (checked) checkedColor else borderColor,
        label = "checkboxBorderColor"
    )
    // Density is read here so the slide offset can convert the dp size to pixels.
    val density = LocalDensity.current

    Box(
        modifier = modifier
            .size(size.dp)
            .background(colorAnim, RoundedCornerShape(10.dp))
            .border(1.5.dp, borderAnim, RoundedCornerShape(10.dp))
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = onValueChange
            ),
        contentAlignment = Alignment.Center
    ) {
        // The check mark slides in from above by the box size.
        val initialOffsetY = remember(density, size) {
            { _: Int -> with(density) { -size.dp.roundToPx() } }
        }
        // On enter, a 200 ms slide and a 200 ms top-anchored expand run together, while exit only
        // fades. With the default size of 28, the icon starts 28 dp above its resting place.
        AnimatedVisibility(
            visible = checked,
            enter = slideInVertically(
                animationSpec = tween(200),
                initialOffsetY = initialOffsetY
            ) + expandVertically(
                animationSpec = tween(200),
                expandFrom = Alignment.Top
            ),
            exit = fadeOut()
        ) {
            // The check is tinted with uncheckedColor, so it is drawn in the unchecked fill color
            // over the checked fill.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                tint = uncheckedColor
            )
        }
    }
}
