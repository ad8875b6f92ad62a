/*
 * Calls ButtonsKt.ButtonWithIcon with the arguments captured at construction and takes only the
 * Composer from its caller. The caller's changed Integer is unboxed and dropped. The flags come
 * from maxHeight with bit 0 set, and pathHeight is passed as the last argument.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonActionComposableLambda implements Function2 {
   public final Modifier arrowAnchor;
   public final Function0 filterUpstream;
   public final String onLongClick;
   public final Integer label;
   public final boolean lineHeight;
   public final long labelTextStyle;
   public final int maxHeight;
   public final int pathHeight;

   public ButtonActionComposableLambda(Modifier arrowAnchor, Function0 filterUpstream, String onLongClick, Integer label, boolean lineHeight, long labelTextStyle, int maxHeight, int pathHeight) {
      this.arrowAnchor = arrowAnchor;
      this.filterUpstream = filterUpstream;
      this.onLongClick = onLongClick;
      this.label = label;
      this.lineHeight = lineHeight;
      this.labelTextStyle = labelTextStyle;
      this.maxHeight = maxHeight;
      this.pathHeight = pathHeight;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      // The unboxing on the next line throws if the second argument is not an Integer, even though
      // its value is never used.
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      // OR-ing 1 sets the low bit, so a captured 6 becomes 7 before updateChangedFlags adjusts it.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.maxHeight | 1);
      long labelTextStyle = this.labelTextStyle;
      int pathHeight = this.pathHeight;
      ButtonsKt.ButtonWithIcon(this.arrowAnchor, this.filterUpstream, this.onLongClick, this.label, this.lineHeight, labelTextStyle, composer, flags, pathHeight);
      return Unit.INSTANCE;
   }
}
