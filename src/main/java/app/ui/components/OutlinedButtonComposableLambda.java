/*
 * Calls ButtonsKt.TextButton with the captured Modifier, Function0, String, Integer and
 * ButtonColors, and takes only the Composer from its caller. The flags come from label with bit 0
 * forced on. labelTextStyle follows them unchanged as the last argument.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.ButtonColors;

public final class OutlinedButtonComposableLambda implements Function2 {
   public final Modifier filterUpstream;
   public final Function0 maxHeight;
   public final String onLongClick;
   public final Integer shape;
   public final ButtonColors arrowAnchor;
   public final int label;
   public final int labelTextStyle;

   public OutlinedButtonComposableLambda(Modifier filterUpstream, Function0 maxHeight, String onLongClick, Integer shape, ButtonColors arrowAnchor, int label, int labelTextStyle) {
      this.filterUpstream = filterUpstream;
      this.maxHeight = maxHeight;
      this.onLongClick = onLongClick;
      this.shape = shape;
      this.arrowAnchor = arrowAnchor;
      this.label = label;
      this.labelTextStyle = labelTextStyle;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      // label is only a flag source here; an odd stored value such as 5 stays 5, and an even one
      // such as 4 becomes 5.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.label | 1);
      ButtonColors colors = this.arrowAnchor;
      int labelTextStyle = this.labelTextStyle;
      // shape is a boxed Integer handed over as it is, so a null reaches TextButton without being
      // unboxed here.
      ButtonsKt.TextButton(this.filterUpstream, this.maxHeight, this.onLongClick, this.shape, colors, composer, flags, labelTextStyle);
      return Unit.INSTANCE;
   }
}
