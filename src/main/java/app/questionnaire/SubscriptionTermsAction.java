/*
 * Does one of two things by mode. Mode 0 creates a mutable state seeded with the captured String,
 * using structural equality. Other modes set the captured BottomSheetState to show the
 * subscription terms.
 */
package app.questionnaire;

import app.ui.components.BottomSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

public final class SubscriptionTermsAction implements Function0 {
    public final int mode;
    public final Object subscription;

    public SubscriptionTermsAction(Object subscription, int mode) {
        this.mode = mode;
        this.subscription = subscription;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Each call creates a fresh state object rather than reusing an earlier one.
                return SnapshotStateKt.mutableStateOf((String) this.subscription, SnapshotStateKt.structuralEqualityPolicy());
            default:
                ((BottomSheetState) this.subscription).setSheetValue(BottomSheetState.SheetValue.SUBSCRIPTION_TERMS);
                return Unit.INSTANCE;
        }
    }
}
