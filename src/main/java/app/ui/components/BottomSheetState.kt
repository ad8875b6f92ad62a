/*
 * Holds which sheet to show along with a Compose visibility flag. setSheetValue keeps the two in
 * step, so the flag is true for every value except NONE.
 */
package app.ui.components

import androidx.compose.runtime.mutableStateOf

class BottomSheetState {
    enum class SheetValue {
        NONE,
        EXAM,
        MAIN_COS,
        NO_TEST_ATTEMPTS,
        SUBSCRIPTION_TERMS
    }

    var sheetValue: SheetValue = SheetValue.NONE
        private set

    val visibleState = mutableStateOf(false)

    fun setSheetValue(value: SheetValue) {
        sheetValue = value
        visibleState.value = (value != SheetValue.NONE)
    }
}
