/*
 * Singleton composable body that renders InAppScreen for an UpdatedToPremium state whose two parts
 * are both null, with false as State's second argument.
 */
package com.garbedor.hedgehog.presentation.inapp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class InAppLambda3 implements Function2 {
    public static final InAppLambda3 INSTANCE = new InAppLambda3();

    public final void render(Composer $composer, int $changed) {
        if (($changed & 3) ==2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1712603291, $changed, -1, "com.garbedor.hedgehog.presentation.inapp.ComposableSingletons$InAppScreenKt.lambda-3.<anonymous> (InAppScreen.kt:145)");
            }
            // InAppScreen gets an upgraded state carrying neither product data nor text; mask 14
            // again marks the three nulls after it as defaulted.
            InAppScreenKt.InAppScreen(new InAppViewModel.State(new InAppViewModel.BillingUiState.UpdatedToPremium(null, null), false), null, null, null, $composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
