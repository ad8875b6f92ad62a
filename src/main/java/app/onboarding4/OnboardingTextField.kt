/*
 * Builds a lazy-list item lambda that renders each string item as an option card padded 16.dp on
 * the sides. label is passed as the selected option and onValueChange as the selection callback.
 */
package app.onboarding4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.OptionCard

@Composable
internal fun OnboardingTextField(
    label: String,
    onValueChange: (String) -> Unit
): (@Composable LazyItemScope.(String) -> Unit) = {
    OptionCard(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = it,
        selectedOption = label,
        onOptionSelected = onValueChange,
    )
}
