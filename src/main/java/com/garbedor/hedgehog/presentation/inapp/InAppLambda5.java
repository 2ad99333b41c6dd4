package com.garbedor.hedgehog.presentation.inapp;

import runtime.Composer2;
import runtime.ComposerTrace;

import app.unsigned.Unit;

import functions.ContentLambda;

final class InAppLambda5 implements ContentLambda {
    public static final InAppLambda5 INSTANCE = new InAppLambda5();

    public final void render(Composer2 $composer, int $changed) {
        // Skips rendering when the low two bits of $changed are 2 and the composer is skipping.
        if (($changed & 3) ==2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart(1992544215, $changed, -1, "com.garbedor.hedgehog.presentation.inapp.ComposableSingletons$InAppScreenKt.lambda-5.<anonymous> (InAppScreen.kt:203)");
            }
            // Unlike lambdas 2 to 4, passes null as the billing state through the four-argument
            // ScreenState constructor.
            InAppScreenKt.inAppScreen(new InAppViewModel.ScreenState(null, false, 1, null), null, null, null, $composer, 0, 14);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
