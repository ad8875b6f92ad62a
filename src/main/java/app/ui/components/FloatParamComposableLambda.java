/*
 * Calls LoadingIndicatorsKt.ProgressIndicator with a captured Modifier, float and two ints, and
 * takes only the Composer from its caller; the flags come from notchless with bit 0 forced on.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatParamComposableLambda implements Function2 {
   public final Modifier currentWidth;
   public final float dimen;
   public final int label;
   public final int notches;
   public final int notchless;

   public FloatParamComposableLambda(Modifier currentWidth, float dimen, int label, int notches, int notchless) {
      this.currentWidth = currentWidth;
      this.dimen = dimen;
      this.label = label;
      this.notches = notches;
      this.notchless = notchless;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      // notchless is used only for the flags and is not passed on by itself, while label and
      // notches go through unchanged.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.notchless | 1);
      LoadingIndicatorsKt.ProgressIndicator(this.currentWidth, this.dimen, this.label, this.notches, composer, flags);
      return Unit.INSTANCE;
   }
}
