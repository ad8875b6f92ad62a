/*
 * Fills the available space with a ConstraintLayout and passes its scope to TabItemContent, which
 * places the label and the radio button inside it.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun SectionTextContent(
    text: String,
    selectedText: String
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        TabItemContent(
            scope = this,
            text = text,
            selectedText = selectedText
        )
    }
}
