/*
 * Passes the captured String to the captured Function1 and returns Unit.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
   public final int variant;
   public final Function1 settingsEntry;
   public final String argument;

   public StringCallbackAction(Function1 settingsEntry, String argument, int variant) {
      this.variant = variant;
      this.settingsEntry = settingsEntry;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      // Whatever variant holds, settingsEntry receives argument exactly once and Unit is returned;
      // whatever settingsEntry itself returns is discarded.
      switch(this.variant) {
      case 0:
         this.settingsEntry.invoke(this.argument);
         return Unit.INSTANCE;
      default:
         this.settingsEntry.invoke(this.argument);
         return Unit.INSTANCE;
      }
   }
}
