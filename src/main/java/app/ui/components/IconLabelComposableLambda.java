/*
 * Calls BottomSheetAnimationKt.AnimatedAlphaContent with the captured Modifier, two ints, a String
 * and a ComposableLambda, and takes only the Composer from its caller. The flags come from
 * description with bit 0 forced on. The last argument is a fixed 0.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.internal.ComposableLambda;

public final class IconLabelComposableLambda implements Function2 {
   public final Modifier paragraphStyle;
   public final int complexPathInfo;
   public final int onClickWithIndication;
   public final String pathPredicate;
   public final ComposableLambda actions;
   public final int description;

   public IconLabelComposableLambda(Modifier paragraphStyle, int complexPathInfo, int onClickWithIndication, String pathPredicate, ComposableLambda actions, int description) {
      this.paragraphStyle = paragraphStyle;
      this.complexPathInfo = complexPathInfo;
      this.onClickWithIndication = onClickWithIndication;
      this.pathPredicate = pathPredicate;
      this.actions = actions;
      this.description = description;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.description | 1);
      // This assignment compiles without a cast only because ComposableLambda is a Function4
      // subtype, so nothing can fail here at run time.
      Function4 content = this.actions;
      BottomSheetAnimationKt.AnimatedAlphaContent(this.paragraphStyle, this.complexPathInfo, this.onClickWithIndication, this.pathPredicate, content, composer, flags, 0);
      return Unit.INSTANCE;
   }
}
