/*
 * Draws a 300dp sheet over a blurred exam image, with a title, a description, a subscribe button
 * and a text button that offers the remaining attempts. AttemptPreviewScreen calls ScreenContent
 * with Screen.AttemptPreviewHome and reads exam totals from ToggleSubscriptionViewModel. It then
 * passes the remaining count to ExamBottomSheet. ExamBottomSheet holds no state and only forwards
 * the two click callbacks to its buttons.
 */
package app.ui.exam

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.ButtonWithIcon
import app.ui.components.ScreenContent
import app.ui.components.TextComposables
import app.ui.theme.AccentColor
import app.ui.theme.OnBackgroundColorMaterial
import app.ui.theme.TextButtonColor
import app.di.ToggleSubscriptionViewModel
import com.lorvavia.app.R
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.findActivity

@Composable
fun AttemptPreviewScreen(
    onSubscribeClick: () -> Unit,
    onAttemptClick: () -> Unit,
) {
    ScreenContent(screen = Screen.AttemptPreviewHome)

    val context = LocalContext.current
    // findActivity may return null, for example when the context does not lead to an activity. The
    // elvis below then falls back to the default store owner.
    val activity = context.findActivity()
    // Prefer the activity-scoped view model, else the current store owner's.
    val viewModel = activity?.let { hiltViewModel<ToggleSubscriptionViewModel>(it) }
        ?: hiltViewModel<ToggleSubscriptionViewModel>()
    // Remaining attempts are the total minus those used. A total of 5 with 3 used shows 2. Nothing
    // clamps the result, so a count above the total gives a negative number.
    val attemptCount = viewModel.examTotal.intValue - viewModel.examCount.intValue

    ExamBottomSheet(
        attemptCount = attemptCount,
        onSubscribeClick = onSubscribeClick,
        onAttemptClick = onAttemptClick,
    )
}

@Composable
fun ExamBottomSheet(
    attemptCount: Int,
    onSubscribeClick: () -> Unit,
    onAttemptClick: () -> Unit,
) {

    // The height is fixed at 300dp and the image fills it. Text that grows beyond that height is
    // not given extra room.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp),
    ) {
        // The image is drawn before the Column in the Box, so it sits behind the text, blurred by
        // 15dp and cropped to fill.
        Image(
            painter = painterResource(id = R.drawable.exam_questions),
            contentDescription = "Image",
            modifier = Modifier
                .fillMaxSize()
                .blur(15.dp),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is limited to one line and ends with an ellipsis when it is too long.
            TextComposables.TitleText(
                text = stringResource(R.string.exam_bottom_sheet_title),
                color = OnBackgroundColorMaterial,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Spacer(modifier = Modifier.height(12.dp))
            TextComposables.BodyText(
                text = stringResource(R.string.exam_bottom_sheet_description),
                color = OnBackgroundColorMaterial,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(16.dp))

            ButtonWithIcon(
                onClick = onSubscribeClick,
                text = stringResource(R.string.exam_bottom_sheet_sub_button),
                enabled = true,
                color = AccentColor,
            )
            TextButton(
                onClick = onAttemptClick,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The singular string is used only when exactly one attempt is left. A count of 0
                // or 2 uses the plural, giving for example "2" followed by the plural word.
                val attempts =
                    if (attemptCount == 1) {
                        "$attemptCount ${stringResource(R.string.exam_bottom_sheet_attempt)}"
                    } else {
                        "$attemptCount ${stringResource(R.string.exam_bottom_sheet_attempts)}"
                    }
                // The attempts phrase is passed as the format argument of the try-attempt string,
                // so that resource must take one placeholder.
                TextComposables.LabelText(
                    text = stringResource(R.string.exam_bottom_sheet_try_attempt_button, attempts),
                    color = TextButtonColor,
                )
            }
        }
    }
}
