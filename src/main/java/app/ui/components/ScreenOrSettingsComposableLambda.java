/*
 * Calls one of two screens, chosen by variant, with the Composer the caller supplies. It uses a
 * captured Screen, a loosely typed object and a flag word. Variant 0 calls
 * ScreenNavigationKt.ScreenContent, which also takes a fixed trailing 0. Other values call
 * VehicleSettingsHost.VehicleSettingsScreen, which takes no such extra argument.
 */
package app.ui.components;

import com.lorvavia.app.ui.screen.navigation.Screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import app.settings.VehicleSettingsHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenOrSettingsComposableLambda implements Function2 {
   public final int variant;
   public final Screen label;
   public final Object name;
   public final int textContent;

   /**
    * variant is the last constructor parameter; label and name must already hold the types that
    * the chosen branch casts to.
    */
   public ScreenOrSettingsComposableLambda(Screen label, Object name, int textContent, int variant) {
      this.variant = variant;
      this.label = label;
      this.name = name;
      this.textContent = textContent;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      int variant = this.variant;
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      int flags;
      // Variant 0 replays ScreenContent with name cast to LifecycleOwner. Any other value replays
      // VehicleSettingsScreen, so label must be a Screen.VehicleSettings and name a Function0, or
      // the cast throws. textContent carries the flags.
      switch(variant) {
      case 0:
         // A stored textContent of 2 becomes 3 here, and the default branch builds its flags the
         // same way.
         flags = RecomposeScopeImplKt.updateChangedFlags(this.textContent | 1);
         ScreenNavigationKt.ScreenContent(this.label, (LifecycleOwner)this.name, composer, flags, 0);
         return Unit.INSTANCE;
      default:
         flags = RecomposeScopeImplKt.updateChangedFlags(this.textContent | 1);
         VehicleSettingsHost.VehicleSettingsScreen((Screen.VehicleSettings)this.label, (Function0)this.name, composer, flags);
         return Unit.INSTANCE;
      }
   }
}
