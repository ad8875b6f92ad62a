package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import n0.o3_2;

/**
 * Completion handler. The Throwable it receives is cast but never used.
 */
public final class ErrorResetCallback implements Function1 {
   public final o3_2 predicateHelpers;
   public final BottomSheetState bottomSheetState;

   public ErrorResetCallback(o3_2 predicateHelpers, BottomSheetState bottomSheetState) {
      this.predicateHelpers = predicateHelpers;
      this.bottomSheetState = bottomSheetState;
   }

   @Override
   public final Object invoke(Object value) {
      Throwable cause = (Throwable)value;
      // Sets the sheet to NONE only when predicateHelpers.c() returns false. Otherwise the sheet
      // state is left untouched.
      if(!this.predicateHelpers.c()) {
         BottomSheetState state = this.bottomSheetState;
         state.setSheetValue(BottomSheetState.SheetValue.NONE);
      }

      return Unit.INSTANCE;
   }
}
