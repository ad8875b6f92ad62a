package app.ui.components;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.unit.Density;

public final class OffsetMapper implements Function1 {
   public final Density predicateHelpers;
   public final float pressOffset;

   public OffsetMapper(float pressOffset, Density predicateHelpers) {
      this.predicateHelpers = predicateHelpers;
      this.pressOffset = pressOffset;
   }

   @Override
   public final Object invoke(Object value) {
      ((Integer)value).intValue();
      // The Integer argument is ignored. A pressOffset of 8 gives -4, computed in double and
      // narrowed to float. That many dp is rounded to whole pixels as Density.roundToPx does
      // (Java can't call its mangled name).
      float offset = (float)(this.pressOffset * -0.5D);
      return Math.round(offset * this.predicateHelpers.getDensity());
   }
}
