/*
 * Calls one of two text composables on the captured TextComposables instance, chosen by variant: 0
 * calls TextWithLineHeight, and any other value calls TextWithLetterSpacing. Both branches pass
 * the same arguments in the same order, so both methods must accept that argument list; only the
 * target differs. The constructor stores twenty-one values, with variant last. invoke uses every
 * field except variant as an argument, the receiver or a flag source.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.style.TextDecoration;

public final class SettingsContentComposableLambda implements Function2 {
   public final int variant;
   /**
    * onClickWithIndication is the receiver for both calls, so a null here makes invoke throw
    * NullPointerException whichever branch runs.
    */
   public final TextComposables onClickWithIndication;
   public final String onClick;
   public final Modifier content;
   public final long actions;
   public final long content2;
   public final FontStyle arrowSize;
   public final FontWeight shape;
   public final FontFamily pathHeight;
   public final long litElement;
   public final TextDecoration description;
   public final int enabled;
   public final long wrappedType;
   public final int text;
   public final boolean sharedPaint;
   public final int contentType;
   public final int unwrapFn;
   public final Function1 visited;
   public final int setters;
   public final int actionButton;
   public final int descriptions;

   public SettingsContentComposableLambda(TextComposables onClickWithIndication, String onClick, Modifier content, long actions, long content2, FontStyle arrowSize, FontWeight shape, FontFamily pathHeight, long litElement, TextDecoration description, int enabled, long wrappedType, int text, boolean sharedPaint, int contentType, int unwrapFn, Function1 visited, int setters, int actionButton, int descriptions, int variant) {
      this.variant = variant;
      this.onClickWithIndication = onClickWithIndication;
      this.onClick = onClick;
      this.content = content;
      this.actions = actions;
      this.content2 = content2;
      this.arrowSize = arrowSize;
      this.shape = shape;
      this.pathHeight = pathHeight;
      this.litElement = litElement;
      this.description = description;
      this.enabled = enabled;
      this.wrappedType = wrappedType;
      this.text = text;
      this.sharedPaint = sharedPaint;
      this.contentType = contentType;
      this.unwrapFn = unwrapFn;
      this.visited = visited;
      this.setters = setters;
      this.actionButton = actionButton;
      this.descriptions = descriptions;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      int variant = this.variant;
      Composer composer = (Composer)rawComposer;
      int flags;
      int flags1;
      Function1 visited;
      // Any nonzero variant, negative ones included, takes the TextWithLetterSpacing branch.
      switch(variant) {
      case 0:
         ((Integer)rawChanged).intValue();
         // setters gets bit 0 forced on before updateChangedFlags, but actionButton on the next
         // line does not; with both stored as 6, the inputs are 7 and 6.
         flags = RecomposeScopeImplKt.updateChangedFlags(this.setters | 1);
         flags1 = RecomposeScopeImplKt.updateChangedFlags(this.actionButton);
         visited = this.visited;
         // The composer and both flag words sit between visited and descriptions, and descriptions
         // goes out unchanged as the last argument.
         this.onClickWithIndication.TextWithLineHeight(this.onClick, this.content, this.actions, this.content2, this.arrowSize, this.shape, this.pathHeight, this.litElement, this.description, this.enabled, this.wrappedType, this.text, this.sharedPaint, this.contentType, this.unwrapFn, visited, composer, flags, flags1, this.descriptions);
         return Unit.INSTANCE;
      default:
         ((Integer)rawChanged).intValue();
         // These flag words are built the same way as in the variant 0 branch, so changing variant
         // changes only which method is called.
         flags = RecomposeScopeImplKt.updateChangedFlags(this.setters | 1);
         flags1 = RecomposeScopeImplKt.updateChangedFlags(this.actionButton);
         visited = this.visited;
         this.onClickWithIndication.TextWithLetterSpacing(this.onClick, this.content, this.actions, this.content2, this.arrowSize, this.shape, this.pathHeight, this.litElement, this.description, this.enabled, this.wrappedType, this.text, this.sharedPaint, this.contentType, this.unwrapFn, visited, composer, flags, flags1, this.descriptions);
         return Unit.INSTANCE;
      }
   }
}
