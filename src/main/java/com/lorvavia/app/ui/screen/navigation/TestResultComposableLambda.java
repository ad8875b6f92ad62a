package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;

/**
 * Stateless; the argument must be a NavOptionsBuilder or the cast throws. It pops up to the most
 * recent Screen.Test, that entry included.
 */
public final class TestResultComposableLambda implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        ((NavOptionsBuilder)p0).popUpTo(JvmClassMappingKt.getKotlinClass(Screen.Test.class), popUpTo -> { popUpTo.setInclusive(true); return Unit.INSTANCE; });
        return Unit.INSTANCE;
    }
}
