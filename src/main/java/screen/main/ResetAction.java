/*
 * No-argument action that closes the stored bottom sheet by setting its value to NONE.
 */
package screen.main;

import app.ui.components.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0<Unit> {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final BottomSheetState sheetState;

    public ResetAction(BottomSheetState sheetState, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
    }

    @Override
    public final Unit invoke() {
        // Both branches run the same steps, so every kind value, 0 included, sets NONE and returns
        // Unit.
        switch (kind) {
            case 0:
                {
                    BottomSheetState sheetState = this.sheetState;
                    sheetState.setSheetValue(BottomSheetState.SheetValue.NONE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    BottomSheetState sheetState = this.sheetState;
                    sheetState.setSheetValue(BottomSheetState.SheetValue.NONE);
                    return Unit.INSTANCE;
                }
        }
    }
}
