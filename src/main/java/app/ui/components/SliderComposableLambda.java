/*
 * Calls LoadingIndicatorsKt.ProgressLayout with the captured Function0, Modifier, two Brush
 * values, a float, an int and a second float, and takes only the Composer from its caller. The
 * flags come from changed with bit 0 forced on. The last argument is a fixed 0.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderComposableLambda implements Function2 {
   public final Function0 filterUpstream;
   public final Modifier shape;
   public final Brush label;
   public final Brush labelTextStyle;
   public final float pathHeight;
   public final int maxHeight;
   public final float arrowAnchor;
   public final int changed;

   public SliderComposableLambda(Function0 filterUpstream, Modifier shape, Brush label, Brush labelTextStyle, float pathHeight, int maxHeight, float arrowAnchor, int changed) {
      this.filterUpstream = filterUpstream;
      this.shape = shape;
      this.label = label;
      this.labelTextStyle = labelTextStyle;
      this.pathHeight = pathHeight;
      this.maxHeight = maxHeight;
      this.arrowAnchor = arrowAnchor;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      // changed is used only for the flags; a stored 0 becomes 1, and a stored 1 stays 1.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int maxHeight = this.maxHeight;
      float arrowAnchor = this.arrowAnchor;
      // maxHeight and arrowAnchor go out before the composer; the two Brush values are adjacent
      // and of the same type, so swapping them would compile unnoticed.
      LoadingIndicatorsKt.ProgressLayout(this.filterUpstream, this.shape, this.label, this.labelTextStyle, this.pathHeight, maxHeight, arrowAnchor, composer, flags, 0);
      return Unit.INSTANCE;
   }
}
