/*
 * Places a body-text label at the start edge and a RadioButton at the end edge of the caller's
 * ConstraintLayout, with both centered vertically. The button shows as selected only when text
 * equals selectedText.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
fun TabItemContent(scope: ConstraintLayoutScope, text: String, selectedText: String) {
    with(scope) {
        val (textRef, radioRef) = createRefs()
        AppText.Body(
            text,
            Modifier
                .constrainAs(textRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
                .padding(start = 16.dp)
        )
        // With onClick set to null, the button does not react to taps itself. Its state comes only
        // from the string comparison, so selection must be handled by the surrounding row or
        // screen.
        RadioButton(
            selected = text == selectedText,
            onClick = null,
            modifier = Modifier.constrainAs(radioRef) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            }
        )
    }
}
