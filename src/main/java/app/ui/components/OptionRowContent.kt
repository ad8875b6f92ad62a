/*
 * Lays out one option row inside a caller's ConstraintLayout: an optional icon at the start, the
 * text after it and a radio button at the end. Each is centered vertically by linking its top and
 * bottom to the parent. The radio shows as selected when text equals selectedOption. It has no
 * click handler, so selection must be handled by the surrounding clickable container.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
fun OptionRowContent(
    scope: ConstraintLayoutScope,
    iconRes: Int?,
    text: String,
    selectedOption: String
) {
    with(scope) {
        val imageRef = createRef()
        val textRef = createRef()
        val radioRef = createRef()

        // Without iconRes, no image is composed.
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "image",
                modifier = Modifier
                    .fillMaxHeight()
                    .constrainAs(imageRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )
        }

        val displayText by remember(text) { derivedStateOf { text } }

        // The text starts at the image's end, and the 16 dp start padding is applied after the
        // constraint.
        AppText.Body(
            text = displayText,
            modifier = Modifier
                .constrainAs(textRef) {
                    start.linkTo(imageRef.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(start = 16.dp)
        )

        RadioButton(
            selected = text == selectedOption,
            onClick = null,
            modifier = Modifier.constrainAs(radioRef) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        )
    }
}
