/*
 * Calls LoadingIndicatorsKt.Spinner with a captured Modifier and stroke width, and takes only the
 * Composer from its caller.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacedComposableLambda implements Function2 {
   public final Modifier label;
   public final float $strokeWidthTf;
   public final int maxHeight;

   /**
    * The strokeWidth parameter is stored in $strokeWidthTf, and maxHeight holds the flag source.
    */
   public SpacedComposableLambda(Modifier label, float strokeWidth, int maxHeight) {
      this.label = label;
      this.$strokeWidthTf = strokeWidth;
      this.maxHeight = maxHeight;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      // maxHeight only supplies the flags, with bit 0 forced on; a stored 2 becomes 3.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.maxHeight | 1);
      LoadingIndicatorsKt.Spinner(this.label, this.$strokeWidthTf, composer, flags);
      return Unit.INSTANCE;
   }
}
