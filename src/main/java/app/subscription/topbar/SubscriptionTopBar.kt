/*
 * Draws the paywall's close button at the start of a full-width row and reports its fade to the
 * screen that owns it.
 */
package app.subscription.topbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.components.AnimatedAlphaContent
import com.lorvavia.app.R

/**
 * Paywall top bar: the close button fades in once [closeDelay] ms have passed, up to [closeAlpha],
 * and can be clicked from then on. [onAlphaAnimationValue] gets the fade's progress (0 hidden, 1 shown).
 */
@Composable
fun SubscriptionTopBar(
    modifier: Modifier = Modifier,
    closeDelay: Long,
    color: Color = LocalContentColor.current,
    closeAlpha: Float = 1f,
    onClose: () -> Unit,
    onAlphaAnimationValue: (Float) -> Unit,
) {
    // The fade itself lasts 300 ms. For example, a closeDelay of 2000 asks for a 2000 ms wait
    // followed by that fade.
    AnimatedAlphaContent(modifier.fillMaxWidth(), durationMillis = 300, delayMillis = closeDelay.toInt()) { alpha ->
        LaunchedEffect(alpha) { onAlphaAnimationValue(alpha) }
        // Drawn opacity is alpha times closeAlpha; for example, alpha 0.5 with closeAlpha 0.6
        // draws at 0.3. The button is disabled while alpha is 0, so it cannot be tapped during the
        // delay.
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.CenterStart).alpha(alpha * closeAlpha), enabled = alpha > 0f) {
            Icon(painterResource(R.drawable.ic_close), contentDescription = "close", tint = color)
        }
    }
}
