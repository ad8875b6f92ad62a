/*
 * Three actions keyed by mode on one captured object. Mode 0 wraps it, as a String, in a new
 * structurally compared mutable state, and mode 1 reports whether that String has at least one
 * character. Any other mode treats it as a Context and opens the fixed terms web link.
 */
package app.questionnaire;

import android.content.Context;

import com.lorvavia.app.ui.screen.navigation.AppNavigationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

public final class TermsLinkAction implements Function0 {
    public final int mode;
    public final Object context;

    public TermsLinkAction(Object context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SnapshotStateKt.mutableStateOf((String) this.context, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return Boolean.valueOf(((String) this.context).length() > 0);
            default:
                AppNavigationKt.openWebLink((Context) this.context, "https://vendor.example/terms/");
                return Unit.INSTANCE;
        }
    }
}
