/*
 * Fills a column-scoped bottom sheet with the no-attempts result screen, whose subscribe click
 * dismisses the sheet.
 */
package app.questionnaire

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.exam.NoAttemptsResultScreen

@Composable
fun ColumnScope.BottomSheetContent (onDismiss: () -> Unit) {
    NoAttemptsResultScreen(onSubscribeClick = onDismiss)
}
