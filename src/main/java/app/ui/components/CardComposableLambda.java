/*
 * Calls CheckboxKt.Checkbox with the values captured at construction and takes only the Composer
 * from its caller. The flags come from onClick with bit 0 forced on. The final argument is a fixed
 * 0 rather than a captured value.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardComposableLambda implements Function2 {
   public final boolean handleSelectionMenuItemClick;
   public final Modifier navElement;
   public final float onClickWithIndication;
   public final long actions;
   public final long contentColor;
   public final long content;
   public final Function1 content2;
   public final int onClick;

   public CardComposableLambda(boolean handleSelectionMenuItemClick, Modifier navElement, float onClickWithIndication, long actions, long contentColor, long content, Function1 content2, int onClick) {
      this.handleSelectionMenuItemClick = handleSelectionMenuItemClick;
      this.navElement = navElement;
      this.onClickWithIndication = onClickWithIndication;
      this.actions = actions;
      this.contentColor = contentColor;
      this.content = content;
      this.content2 = content2;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      // The word handed to updateChangedFlags always has its low bit set; a stored 0 becomes 1,
      // and a stored 3 stays 3.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.onClick | 1);
      long content = this.content;
      Function1 content2 = this.content2;
      // The trailing 0 is the same on every call, and no field feeds it.
      CheckboxKt.Checkbox(this.handleSelectionMenuItemClick, this.navElement, this.onClickWithIndication, this.actions, this.contentColor, content, content2, composer, flags, 0);
      return Unit.INSTANCE;
   }
}
