/*
 * Singleton composable body that draws InAppBottomImage, or skips itself when recomposition
 * permits, bracketing the call with trace events while a trace is in progress.
 */
package com.garbedor.hedgehog.presentation.inapp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class InAppLambda1 implements Function2 {
    public static final InAppLambda1 INSTANCE = new InAppLambda1();

    public final void render(Composer $composer, int $changed) {
        // Skips only if the low two bits of $changed equal 2 and the composer is skipping: 6 & 3 =
        // 2 may skip, while 1 or 3 always draw.
        if (($changed & 3) ==2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-381194493, $changed, -1, "com.garbedor.hedgehog.presentation.inapp.ComposableSingletons$InAppScreenKt.lambda-1.<anonymous> (InAppScreen.kt:49)");
            }
            InAppScreenKt.InAppBottomImage($composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed a Number, unboxed into the $changed bits.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
