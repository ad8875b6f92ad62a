/*
 * Calls TextWithMaxLines on the captured TextComposables instance, using the caller's Composer and
 * the values the constructor stored. The constructor only copies its twenty parameters into
 * fields. invoke derives two flag words: the first from onClickWithIndication with bit 0 forced
 * on, and the second from scaledTextStyle untouched. Both are placed directly after the composer,
 * and maxLines closes the argument list.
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

public final class RowContentComposableLambda implements Function2 {
   /**
    * $text is the receiver of TextWithMaxLines, so a null here makes invoke throw
    * NullPointerException.
    */
   public final TextComposables $text;
   public final String text;
   public final Modifier style;
   public final long arrowSize;
   public final long itemBounds;
   public final FontStyle desc;
   public final FontWeight arrowBrush;
   public final FontFamily arrowStyle;
   public final long highlightBrush;
   public final TextDecoration highlightStyle;
   public final int pathName;
   public final long caretBrush;
   public final int addSelectionHandlesBrush;
   public final boolean addSelectionHandlesShape;
   public final int paragraphStyle;
   public final int pathPredicate;
   public final Function1 onClick;
   public final int onClickWithIndication;
   public final int scaledTextStyle;
   public final int maxLines;

   public RowContentComposableLambda(TextComposables textComposables, String text, Modifier style, long arrowSize, long itemBounds, FontStyle desc, FontWeight arrowBrush, FontFamily arrowStyle, long highlightBrush, TextDecoration highlightStyle, int pathName, long caretBrush, int addSelectionHandlesBrush, boolean addSelectionHandlesShape, int paragraphStyle, int pathPredicate, Function1 onClick, int onClickWithIndication, int scaledTextStyle, int maxLines) {
      this.$text = textComposables;
      this.text = text;
      this.style = style;
      this.arrowSize = arrowSize;
      this.itemBounds = itemBounds;
      this.desc = desc;
      this.arrowBrush = arrowBrush;
      this.arrowStyle = arrowStyle;
      this.highlightBrush = highlightBrush;
      this.highlightStyle = highlightStyle;
      this.pathName = pathName;
      this.caretBrush = caretBrush;
      this.addSelectionHandlesBrush = addSelectionHandlesBrush;
      this.addSelectionHandlesShape = addSelectionHandlesShape;
      this.paragraphStyle = paragraphStyle;
      this.pathPredicate = pathPredicate;
      this.onClick = onClick;
      this.onClickWithIndication = onClickWithIndication;
      this.scaledTextStyle = scaledTextStyle;
      this.maxLines = maxLines;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      // Bit 0 is forced on only for this word; a stored 2 becomes 3 before updateChangedFlags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.onClickWithIndication | 1);
      // No OR here, so a stored 2 goes into updateChangedFlags as 2.
      int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.scaledTextStyle);
      // Apart from the composer and the two flag words inserted before maxLines, the argument
      // order matches the constructor; flags and flags1 are both ints, so swapping them would
      // compile and pass each to the other's slot.
      this.$text.TextWithMaxLines(this.text, this.style, this.arrowSize, this.itemBounds, this.desc, this.arrowBrush, this.arrowStyle, this.highlightBrush, this.highlightStyle, this.pathName, this.caretBrush, this.addSelectionHandlesBrush, this.addSelectionHandlesShape, this.paragraphStyle, this.pathPredicate, this.onClick, composer, flags, flags1, this.maxLines);
      return Unit.INSTANCE;
   }
}
