/*
 * Calls TextWithColor on the captured TextComposables instance, passing the Composer the caller
 * supplies together with the stored values. The constructor does nothing but assign its twenty
 * parameters. invoke computes two flag words, one from onClickWithIndication with bit 0 forced on
 * and one from scaledTextStyle unmodified. They follow the composer in that order, and maxLines
 * comes last.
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

public final class ScreenContentComposableLambda implements Function2 {
   /**
    * TextWithColor is an instance method called on $text, so a null receiver makes invoke throw
    * NullPointerException.
    */
   public final TextComposables $text;
   public final String text;
   public final Modifier column;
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

   public ScreenContentComposableLambda(TextComposables textComposables, String text, Modifier column, long arrowSize, long itemBounds, FontStyle desc, FontWeight arrowBrush, FontFamily arrowStyle, long highlightBrush, TextDecoration highlightStyle, int pathName, long caretBrush, int addSelectionHandlesBrush, boolean addSelectionHandlesShape, int paragraphStyle, int pathPredicate, Function1 onClick, int onClickWithIndication, int scaledTextStyle, int maxLines) {
      this.$text = textComposables;
      this.text = text;
      this.column = column;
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
      // Only this word has its low bit forced; a stored 6 becomes 7 before updateChangedFlags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.onClickWithIndication | 1);
      // scaledTextStyle reaches updateChangedFlags without the OR, so its low bit is whatever was
      // captured.
      int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.scaledTextStyle);
      // column sits in the second slot, where sibling calls pass a Modifier named style; the
      // composer and both flag words are placed between onClick and maxLines.
      this.$text.TextWithColor(this.text, this.column, this.arrowSize, this.itemBounds, this.desc, this.arrowBrush, this.arrowStyle, this.highlightBrush, this.highlightStyle, this.pathName, this.caretBrush, this.addSelectionHandlesBrush, this.addSelectionHandlesShape, this.paragraphStyle, this.pathPredicate, this.onClick, composer, flags, flags1, this.maxLines);
      return Unit.INSTANCE;
   }
}
