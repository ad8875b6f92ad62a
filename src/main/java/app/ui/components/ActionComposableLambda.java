/*
 * A no-argument callback whose variant picks one of three actions over untyped captured objects,
 * so each cast must match the variant or invoke throws ClassCastException. Variant 0 builds a
 * ShowSheetContinuation for the sheet state and hands it to ji.f_2.h. Variant 1 flips a boolean
 * state and passes an ExpandRotationEffect to that same call. Any other value sends a close click
 * event and then runs a stored function. Every path returns Unit.
 */
package app.ui.components;

import com.lorvavia.app.ui.screen.navigation.Screen;

import app.analytics2.ClickEvent;
import app.di.DMVPracticeRoutesViewModel;
import app.questionnaire.ExpandRotationEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import n0.o3_2;
import q0.q1_2;
import w.d_2;

public final class ActionComposableLambda implements Function0 {
   public final int variant;
   public final Object actions;
   public final Object content;
   public final Object content2;

   public ActionComposableLambda(Object actions, Object content, Object content2, int variant) {
      this.variant = variant;
      this.actions = actions;
      this.content = content;
      this.content2 = content2;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      if(variant != 0) {
         if(variant != 1) {
            // The event is sent first; only then is the function currently held in content2 read
            // and invoked.
            ClickEvent.ClickClose event = new ClickEvent.ClickClose((Screen.OnboardingAfterSubscription)this.content);
            ((DMVPracticeRoutesViewModel)this.actions).sendEvent(event);
            ((Function0)((q1_2)this.content2).getValue()).invoke();
         } else {
            q1_2 expandedState = (q1_2)this.content;
            boolean expanded = ((Boolean)expandedState.getValue()).booleanValue();
            // expanded ^ true is a logical NOT, so true becomes false and false becomes true; the
            // new value is written before the effect is built around the same state object.
            expandedState.setValue(Boolean.valueOf(expanded ^ true));
            ExpandRotationEffect effect = new ExpandRotationEffect((d_2)this.content2, expandedState, null);
            ji.f_2.h((oi.f_2)this.actions, null, null, effect, 3);
         }
      } else {
         o3_2 sheetState = (o3_2)this.content;
         ShowSheetContinuation continuation = new ShowSheetContinuation(sheetState, null);
         // The result of h has its X called with an ErrorResetCallback built from the same sheet
         // state and from content2 cast to BottomSheetState.
         ji.f_2.h((oi.f_2)this.actions, null, null, continuation, 3).X(new ErrorResetCallback(sheetState, (BottomSheetState)this.content2));
      }

      return Unit.INSTANCE;
   }
}
