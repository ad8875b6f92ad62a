/*
 * Calls LoadingIndicatorsKt.LinearProgress with all ten captured values and takes only the
 * Composer from its caller. The Function0, Modifier, two longs, int, float, VectorPainter and
 * Function1 go first, in field order. After them come the composer, the flags built from
 * selectedDay with bit 0 forced on, and sharedPaint last.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.vector.VectorPainter;

public final class ListItemComposableLambda implements Function2 {
   public final Function0 arrowAnchor;
   public final Modifier filterUpstream;
   public final long label;
   public final long labelTextStyle;
   public final int maxHeight;
   public final float shape;
   public final VectorPainter litElement;
   public final Function1 pathHeight;
   public final int selectedDay;
   public final int sharedPaint;

   public ListItemComposableLambda(Function0 arrowAnchor, Modifier filterUpstream, long label, long labelTextStyle, int maxHeight, float shape, VectorPainter litElement, Function1 pathHeight, int selectedDay, int sharedPaint) {
      this.arrowAnchor = arrowAnchor;
      this.filterUpstream = filterUpstream;
      this.label = label;
      this.labelTextStyle = labelTextStyle;
      this.maxHeight = maxHeight;
      this.shape = shape;
      this.litElement = litElement;
      this.pathHeight = pathHeight;
      this.selectedDay = selectedDay;
      this.sharedPaint = sharedPaint;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      // selectedDay feeds only the flags; a stored 8 becomes 9 before updateChangedFlags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.selectedDay | 1);
      Function1 pathHeight = this.pathHeight;
      int sharedPaint = this.sharedPaint;
      // sharedPaint is passed as it is, without updateChangedFlags, unlike selectedDay; label and
      // labelTextStyle are both longs, so swapping them would compile unnoticed.
      LoadingIndicatorsKt.LinearProgress(this.arrowAnchor, this.filterUpstream, this.label, this.labelTextStyle, this.maxHeight, this.shape, this.litElement, pathHeight, composer, flags, sharedPaint);
      return Unit.INSTANCE;
   }
}
