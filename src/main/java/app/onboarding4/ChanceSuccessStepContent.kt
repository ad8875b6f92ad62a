/*
 * Produces a column-scoped content lambda that draws one centered row: a step icon, a small gap,
 * then a label built from the questionnaire-step string formatted with the step number and the
 * total. The caller supplies the drawable id and both numbers, and the lambda keeps no state of
 * its own.
 */
package app.onboarding4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.TextComposables
import com.lorvavia.app.R

@Composable
internal fun ChanceSuccessStepContent(
    iconRes: Int,
    stepNumber: Int,
    totalSteps: Int,
): (@Composable ColumnScope.() -> Unit) = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(iconRes), contentDescription = "ic_step")
        // Horizontal padding of 4.dp on an otherwise empty Spacer adds 4.dp on each side, which
        // leaves an 8.dp gap between the icon and the label.
        Spacer(modifier = Modifier.padding(horizontal = 4.dp))
        TextComposables.LabelText(
            text = stringResource(
                R.string.onboarding_chance_success_questionnaire_step,
                stepNumber,
                totalSteps
            )
        )
    }
}
