package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SheetState;

/**
 * Completion handler. The Throwable it receives is cast but never used.
 */
public final class ErrorResetCallback implements Function1 {
   public final SheetState predicateHelpers;
   public final BottomSheetState bottomSheetState;

   public ErrorResetCallback(SheetState predicateHelpers, BottomSheetState bottomSheetState) {
      this.predicateHelpers = predicateHelpers;
      this.bottomSheetState = bottomSheetState;
   }

   @Override
   public final Object invoke(Object value) {
      Throwable cause = (Throwable)value;
      // Sets the sheet to NONE only when the sheet is no longer visible. Otherwise the sheet
      // state is left untouched.
      if(!this.predicateHelpers.isVisible()) {
         BottomSheetState state = this.bottomSheetState;
         state.setSheetValue(BottomSheetState.SheetValue.NONE);
      }

      return Unit.INSTANCE;
   }
}
