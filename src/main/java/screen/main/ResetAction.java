package screen.main;

import app.ui.components.BottomSheetState;

import df.e0_2;

import qf.a_2;

/**
 * Both kinds close the bottom sheet by setting its type to NONE.
 */
public final class ResetAction implements a_2 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final BottomSheetState sheetState;

    public ResetAction(BottomSheetState sheetState, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    BottomSheetState sheetState = this.sheetState;
                    sheetState.setSheetType(BottomSheetState.SheetType.NONE);
                    return e0_2.a;
                }
            default:
                {
                    BottomSheetState sheetState = this.sheetState;
                    sheetState.setSheetType(BottomSheetState.SheetType.NONE);
                    return e0_2.a;
                }
        }
    }
}
