/*
 * Provides two selectable option widgets, a 60 dp radio row and an 82 dp card. Each compares its
 * own text with selectedOption to decide whether it is selected. Clicking either one reports its
 * text through onOptionSelected. Neither stores the selection, so the caller must pass the new
 * selectedOption back. The card hands its inner layout to OptionRowContent.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.theme.ColorPalette.paletteColor03
import app.ui.theme.ColorPalette.paletteColor10
import app.ui.theme.ColorPalette.paletteColor11
import app.ui.theme.ColorPalette.paletteColor12

@Composable
@JvmName("RadioOptionRow") // called from Java by this name
fun RadioOptionRow(
    modifier: Modifier,
    text: String,
    selectedOption: String,
    onOptionSelected: (String) -> Unit,
    color: Color = paletteColor11,
    unselectedColor: Color
) {
    // The flag is keyed on both strings, so it is rebuilt whenever either one changes. For
    // example, text "A" with selectedOption "A" gives true.
    val isSelected by remember(selectedOption, text) {
        derivedStateOf { text == selectedOption }
    }
    // Selected rows use color, which defaults to paletteColor11, and other rows use
    // unselectedColor.
    val backgroundColor by remember(isSelected) {
        derivedStateOf { if (isSelected) color else unselectedColor }
    }

    // The full width and the 60 dp height come first, so the caller's modifier is applied after
    // them and before the click handling.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .then(modifier)
            .selectable(
                selected = isSelected,
                onClick = { onOptionSelected(text) }
            ),
        color = backgroundColor
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = text == selectedOption, onClick = null)
            Text(text = text)
        }
    }
}

@Composable
fun OptionCard(
    modifier: Modifier,
    text: String,
    selectedOption: String,
    iconRes: Int? = null,
    onOptionSelected: (String) -> Unit
) {
    val isSelected by remember(selectedOption, text) {
        derivedStateOf { text == selectedOption }
    }
    // Selected cards use paletteColor11 and other cards use paletteColor12.
    val containerColor by remember(isSelected) {
        derivedStateOf { if (isSelected) paletteColor11 else paletteColor12 }
    }

    // Padding and clipping come after the caller's modifier. The 4 dp vertical padding therefore
    // sits inside the 82 dp height, and the selectable ripple is clipped to the 12 dp rounded
    // shape.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(82.dp)
            .then(modifier)
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .selectable(
                selected = isSelected,
                onClick = { onOptionSelected(text) }
            ),
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            disabledContainerColor = paletteColor03,
            disabledContentColor = paletteColor10
        )
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            OptionRowContent(this, iconRes, text, selectedOption)
        }
    }
}
