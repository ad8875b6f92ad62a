/*
 * Calls LoadingIndicatorsKt.AnimatedIndicator with the captured Modifier, two floats, a boolean, a
 * Brush and the content lambda, and takes only the Composer from its caller; nothing is computed
 * apart from the flag word.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Restart lambda for AnimatedIndicator. maxHeight holds the changed flags, and arrowBrush is the
 * ComposableLambda content argument.
 */
public final class SliderRangeComposableLambda implements Function2 {
   public final Modifier shape;
   public final float arrowAnchor;
   public final float label;
   public final boolean start;
   public final Brush textWithoutOverrides;
   public final ComposableLambda arrowBrush;
   public final int maxHeight;

   public SliderRangeComposableLambda(Modifier shape, float arrowAnchor, float label, boolean start, Brush textWithoutOverrides, ComposableLambda arrowBrush, int maxHeight) {
      this.shape = shape;
      this.arrowAnchor = arrowAnchor;
      this.label = label;
      this.start = start;
      this.textWithoutOverrides = textWithoutOverrides;
      this.arrowBrush = arrowBrush;
      this.maxHeight = maxHeight;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      // A stored 10 becomes 11 before updateChangedFlags; the flags are the last argument, with no
      // trailing int after them.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.maxHeight | 1);
      // This assignment compiles without a cast only because ComposableLambda is a Function3
      // subtype, so no check runs here.
      Function3 content = this.arrowBrush;
      LoadingIndicatorsKt.AnimatedIndicator(this.shape, this.arrowAnchor, this.label, this.start, this.textWithoutOverrides, content, composer, flags);
      return Unit.INSTANCE;
   }
}
