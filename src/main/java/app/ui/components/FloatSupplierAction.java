/*
 * Wraps a Function0. Variant 0 returns the function's result clamped into a Float, and any other
 * variant runs the function for its side effects and returns Unit.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class FloatSupplierAction implements Function0 {
   public final int variant;
   public final Function0 handlePosition;

   public FloatSupplierAction(Function0 handlePosition, int variant) {
      this.variant = variant;
      this.handlePosition = handlePosition;
   }

   @Override
   public final Object invoke() {
      // Variant 0 needs the wrapped function to return a Number, or the cast throws; for example
      // 1.4 gives 1.0 and -0.2 gives 0.0.
      switch(this.variant) {
      case 0:
         // Clamps the supplied fraction to [0, 1].
         return Float.valueOf(RangesKt.coerceIn(((Number)this.handlePosition.invoke()).floatValue(), 0.0F, 1.0F));
      default:
         Function0 action = this.handlePosition;
         action.invoke();
         return Unit.INSTANCE;
      }
   }
}
