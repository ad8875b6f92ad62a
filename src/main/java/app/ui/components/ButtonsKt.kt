@file:JvmName("ButtonsKt")

package app.ui.components

import android.annotation.SuppressLint
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette

/**
 * Button of fixed height with [text] centred. While [enabled] is set and an [icon] is given,
 * the icon is drawn at the end and its horizontal offset is animated back and forth.
 */
@SuppressLint("UseOfNonLambdaOffsetOverload")
@Composable
@JvmName("ButtonWithIcon") // called from Java by this name
fun ButtonWithIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    icon: Int? = null,
    enabled: Boolean,
    color: Color = ColorPalette.buttonContainer,
) {
    val defaultColors = ButtonDefaults.buttonColors()
    // The given colour is used while the button is disabled.
    val colors = defaultColors.copy(disabledContainerColor = color, disabledContentColor = ColorPalette.buttonContent)
    Button(onClick, modifier.height(60.dp), enabled, RoundedCornerShape(12.dp), colors) {
        Box(Modifier.fillMaxWidth()) {
            val contentColor = ColorPalette.buttonContent
            AppText.Text(
                text, Modifier.align(Alignment.Center), contentColor, 18.sp, textAlign = TextAlign.Center,
            )
            if (icon != null && enabled) {
                val transition = rememberInfiniteTransition()
                // With Reverse, the offset swings back and forth between 1 and 16 instead
                // of restarting at 1.
                val offset = transition.animateFloat(1f, 16f, infiniteRepeatable(tween(600, 100), RepeatMode.Reverse))
                Icon(
                    painterResource(icon), "continue arrow",
                    Modifier.padding(end = 8.dp).align(Alignment.CenterEnd).offset(x = offset.value.dp),
                    contentColor,
                )
            }
        }
    }
}

/**
 * Button of fixed height with [colors] given by the caller, showing an optional leading [icon]
 * followed by [text].
 */
@Composable
fun TextButton(
    modifier: Modifier,
    onClick: () -> Unit,
    text: String,
    icon: Int? = null,
    colors: ButtonColors,
) {
    Button(onClick, modifier.height(60.dp), shape = RoundedCornerShape(12.dp), colors = colors) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                Icon(painterResource(icon), "continue arrow", Modifier.padding(end = 8.dp))
            }
            AppText.Text(text, fontSize = 18.sp, textAlign = TextAlign.Center)
        }
    }
}
