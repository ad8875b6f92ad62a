/*
 * Calls OptionsKt.RadioOptionRow with the captured Modifier, two Strings, a Function1 and two
 * longs, and takes only the Composer from its caller. The flags come from maxHeight with bit 0
 * forced on. The last argument is a fixed 0.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitledActionComposableLambda implements Function2 {
   public final Modifier label;
   public final String filterUpstream;
   public final String shape;
   public final Function1 labelTextStyle;
   public final long litElement;
   public final long pathHeight;
   public final int maxHeight;

   public TitledActionComposableLambda(Modifier label, String filterUpstream, String shape, Function1 labelTextStyle, long litElement, long pathHeight, int maxHeight) {
      this.label = label;
      this.filterUpstream = filterUpstream;
      this.shape = shape;
      this.labelTextStyle = labelTextStyle;
      this.litElement = litElement;
      this.pathHeight = pathHeight;
      this.maxHeight = maxHeight;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      // maxHeight is not passed on by itself; a stored 12 becomes 13 before updateChangedFlags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.maxHeight | 1);
      long litElement = this.litElement;
      long pathHeight = this.pathHeight;
      // filterUpstream and shape are both Strings, as litElement and pathHeight are both longs, so
      // swapping either pair would compile and pass each value in the other's slot.
      OptionsKt.RadioOptionRow(this.label, this.filterUpstream, this.shape, this.labelTextStyle, litElement, pathHeight, composer, flags, 0);
      return Unit.INSTANCE;
   }
}
