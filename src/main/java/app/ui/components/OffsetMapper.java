package app.ui.components;

import kotlin.jvm.functions.Function1;

import u2.b_2;

public final class OffsetMapper implements Function1 {
   public final b_2 predicateHelpers;
   public final float pressOffset;

   public OffsetMapper(float pressOffset, b_2 predicateHelpers) {
      this.predicateHelpers = predicateHelpers;
      this.pressOffset = pressOffset;
   }

   @Override
   public final Object invoke(Object value) {
      ((Integer)value).intValue();
      // The Integer argument is ignored. A pressOffset of 8 gives -4, computed in double and
      // narrowed to float.
      float offset = (float)(this.pressOffset * -0.5D);
      return this.predicateHelpers.i0(offset);
   }
}
