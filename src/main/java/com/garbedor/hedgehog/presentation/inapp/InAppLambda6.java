/*
 * Singleton composable body that renders InAppScreen with the Init billing state and false as
 * State's second argument, like lambdas 5 and 7 apart from its trace key and info.
 */
package com.garbedor.hedgehog.presentation.inapp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class InAppLambda6 implements Function2 {
    public static final InAppLambda6 INSTANCE = new InAppLambda6();

    public final void render(Composer $composer, int $changed) {
        if (($changed & 3) ==2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1047418997, $changed, -1, "com.garbedor.hedgehog.presentation.inapp.ComposableSingletons$InAppScreenKt.lambda-6.<anonymous> (InAppScreen.kt:215)");
            }
            // Mask 14, binary 1110, marks the three null arguments as defaulted, and 0 passes no
            // changed bits.
            InAppScreenKt.InAppScreen(new InAppViewModel.State(InAppViewModel.BillingUiState.Init.INSTANCE, false), null, null, null, $composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A composer that is not a Composer, or changed that is not a Number, fails here with
        // ClassCastException.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
