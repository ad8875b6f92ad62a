/*
 * No-argument action that either runs a wrapped Function0 or passes the fixed terms address to
 * openWebLink, chosen by kind.
 */
package screen.main;

import android.content.Context;

import com.lorvavia.app.ui.screen.navigation.AppNavigationKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TermsLinkAction implements Function0 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final Object target;

    public TermsLinkAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
            default:
                // Any kind other than 0 treats target as a Context, so any other object fails at
                // the cast.
                AppNavigationKt.openWebLink((Context) target, "https://publisher.example/terms/");
                return Unit.INSTANCE;
        }
    }
}
