/*
 * Calls OptionsKt.OptionCard with the captured Modifier, two Strings, an Integer and a Function1,
 * and takes only the Composer from its caller. The flags come from onErrorColor with bit 0 forced
 * on. onErrorContainerColor follows them unchanged as the last argument.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColorTextComposableLambda implements Function2 {
   public final Modifier actions;
   public final String actionButton;
   public final String description;
   public final Integer errorColor;
   public final Function1 onPrimary;
   public final int onErrorColor;
   public final int onErrorContainerColor;

   public ColorTextComposableLambda(Modifier actions, String actionButton, String description, Integer errorColor, Function1 onPrimary, int onErrorColor, int onErrorContainerColor) {
      this.actions = actions;
      this.actionButton = actionButton;
      this.description = description;
      this.errorColor = errorColor;
      this.onPrimary = onPrimary;
      this.onErrorColor = onErrorColor;
      this.onErrorContainerColor = onErrorContainerColor;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      // OR-ing 1 leaves an odd value as it is: a stored 3 stays 3, and a stored 2 becomes 3.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.onErrorColor | 1);
      Function1 onPrimary = this.onPrimary;
      int onErrorContainerColor = this.onErrorContainerColor;
      // errorColor is a boxed Integer passed as it is, so a null reaches OptionCard without being
      // unboxed here.
      OptionsKt.OptionCard(this.actions, this.actionButton, this.description, this.errorColor, onPrimary, composer, flags, onErrorContainerColor);
      return Unit.INSTANCE;
   }
}
