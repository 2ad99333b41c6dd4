/*
 * Singleton composable body drawing InAppScreen in the Init billing state, the same content as
 * lambdas 5 and 6 under its own trace key.
 */
package com.garbedor.hedgehog.presentation.inapp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class InAppLambda7 implements Function2 {
    public static final InAppLambda7 INSTANCE = new InAppLambda7();

    public final void render(Composer $composer, int $changed) {
        // $changed 10 gives 10 & 3 = 2 and may skip if the composer is skipping; 11 gives 3 and
        // always draws.
        if (($changed & 3) ==2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-918424494, $changed, -1, "com.garbedor.hedgehog.presentation.inapp.ComposableSingletons$InAppScreenKt.lambda-7.<anonymous> (InAppScreen.kt:227)");
            }
            InAppScreenKt.InAppScreen(new InAppViewModel.State(InAppViewModel.BillingUiState.Init.INSTANCE, false), null, null, null, $composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        // Returns Unit so the body fits the Function2 contract.
        return Unit.INSTANCE;
    }
}
