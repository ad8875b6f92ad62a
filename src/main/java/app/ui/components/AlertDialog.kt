/*
 * Shows a modal confirmation dialog: a fixed-height rounded card holding a close icon, a title, a
 * body text and a row of two equal-width buttons, placed by chained constraints. The close icon,
 * the cancel button and a dismiss request from the window all go to onDismissRequest, and only the
 * right-hand button calls onConfirmation. The dialog keeps no state of its own, so whether it
 * stays shown after either callback is up to the caller.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.lorvavia.app.R
import app.ui.theme.ColorPalette

@Suppress("ktlint:standard:function-naming", "ktlint:standard:annotation")
@Composable
fun ConfirmationDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    dialogTitle: String,
    dialogText: String,
) {
    // Default DialogProperties are used, so back presses and taps outside the card also reach
    // onDismissRequest through this lambda.
    Dialog(onDismissRequest = { onDismissRequest() }, properties = DialogProperties()) {
        // The height is fixed at 200dp and the 16dp padding is applied inside it, so content that
        // needs more room does not make the card taller.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(16.dp),
            shape = RoundedCornerShape(16.dp),
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
            ) {
                // Children are linked only vertically, so they stack as close icon, title, text
                // and buttons. The title, text and button row get no horizontal link.
                val (titleRef, textRef, closeRef, buttonsRef) = createRefs()

                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "Close",
                    modifier = Modifier
                        .constrainAs(closeRef) {
                            // The icon is anchored to the top-end corner. The title hangs from the
                            // icon's bottom, so moving the icon shifts everything below it.
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                        .clickable(onClick = {
                            onDismissRequest()
                        }),
                    tint = ColorPalette.paletteColor27,
                )
                // Dialog Title
                AppText.Title(
                    text = dialogTitle,
                    modifier = Modifier.constrainAs(titleRef) {
                        top.linkTo(closeRef.bottom)
                    },
                    fontSize = 22.sp,
                )

                // Dialog Text
                AppText.Body(
                    text = dialogText,
                    modifier = Modifier.constrainAs(textRef) {
                        top.linkTo(titleRef.bottom)
                    },
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                )

                // Buttons
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 32.dp)
                        .constrainAs(buttonsRef) {
                            // The row's vertical position depends on the heights of the title and
                            // text, plus its own 32dp top padding.
                            top.linkTo(textRef.bottom)
                        },
                ) {
                    // Both buttons have weight 0.5, so each one gets half of the row width left
                    // after the 16dp spacer.
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.5f),
                        onClick = {
                            onDismissRequest()
                        },
                        text = stringResource(id = R.string.cancel),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ColorPalette.paletteColor13,
                            contentColor = ColorPalette.paletteColor22,
                        ),
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // This button shows the quit string and is always enabled, so every tap
                    // reaches onConfirmation.
                    ButtonWithIcon(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.5f),
                        onClick = { onConfirmation() },
                        text = stringResource(id = R.string.quit),
                        enabled = true,
                    )
                }
            }
        }
    }
}
