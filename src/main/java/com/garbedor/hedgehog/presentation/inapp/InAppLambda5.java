/*
 * Singleton composable body that renders InAppScreen in the initial Init billing state with false
 * as State's second argument, skipping when allowed and tracing only while a trace runs.
 */
package com.garbedor.hedgehog.presentation.inapp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class InAppLambda5 implements Function2 {
    public static final InAppLambda5 INSTANCE = new InAppLambda5();

    public final void render(Composer $composer, int $changed) {
        // With $changed 2 the test reads 2 & 3 = 2 and may skip; $changed 0 gives 0 and always
        // renders.
        if (($changed & 3) ==2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1992544215, $changed, -1, "com.garbedor.hedgehog.presentation.inapp.ComposableSingletons$InAppScreenKt.lambda-5.<anonymous> (InAppScreen.kt:203)");
            }
            // Unlike lambdas 2 to 4, passes the default Init billing state through the two-argument
            // State constructor.
            InAppScreenKt.InAppScreen(new InAppViewModel.State(InAppViewModel.BillingUiState.Init.INSTANCE, false), null, null, null, $composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the changed argument through Number, so any boxed integer type is accepted.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
