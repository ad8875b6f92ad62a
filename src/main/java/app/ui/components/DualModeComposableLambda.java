/*
 * Calls one of two composables, chosen by variant, with the Composer the caller supplies. It also
 * passes the Modifier, the object, the function and the flag word captured at construction.
 * Variant 0 goes to BottomSheetKt.BottomSheet. Every other value goes to
 * SubscriptionScreenKt2.PolicyLink, which also gets a fixed trailing 0. The Object and Function
 * fields are typed loosely and are narrowed only by the casts at each call.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.subscription.SubscriptionScreenKt2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

public final class DualModeComposableLambda implements Function2 {
   public final int variant;
   public final Modifier navElement;
   public final Object onClickWithIndication;
   public final Function pathPredicate;
   public final int content;

   /**
    * variant is the last constructor parameter but is stored first; the callers must supply
    * onClickWithIndication and pathPredicate of the types the chosen branch casts to.
    */
   public DualModeComposableLambda(Modifier navElement, Object onClickWithIndication, Function pathPredicate, int content, int variant) {
      this.variant = variant;
      this.navElement = navElement;
      this.onClickWithIndication = onClickWithIndication;
      this.pathPredicate = pathPredicate;
      this.content = content;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      int variant = this.variant;
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      int flags;
      // Variant 0 needs a BottomSheetState and a Function3. Any other value needs a String and a
      // Function0, or the casts throw. In both branches, content carries the changed flags with
      // the force bit set.
      switch(variant) {
      case 0:
         flags = RecomposeScopeImplKt.updateChangedFlags(this.content | 1);
         BottomSheetKt.BottomSheet(this.navElement, (BottomSheetState)this.onClickWithIndication, (Function3)this.pathPredicate, composer, flags);
         return Unit.INSTANCE;
      // Every value other than 0, negative ones included, lands here.
      default:
         flags = RecomposeScopeImplKt.updateChangedFlags(this.content | 1);
         // The trailing 0 is fixed; PolicyLink takes one more int after the flags than the
         // BottomSheet call does.
         SubscriptionScreenKt2.PolicyLink(this.navElement, (String)this.onClickWithIndication, (Function0)this.pathPredicate, composer, flags, 0);
         return Unit.INSTANCE;
      }
   }
}
