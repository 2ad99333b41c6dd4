package com.garbedor.hedgehog.presentation.inapp;

import runtime.Composer2;
import runtime.ComposerTrace;

import app.unsigned.Unit;

import functions.ContentLambda;

final class InAppLambda6 implements ContentLambda {
    public static final InAppLambda6 INSTANCE = new InAppLambda6();

    public final void render(Composer2 $composer, int $changed) {
        // Skips rendering when the low two bits of $changed are 2 and the composer is skipping.
        if (($changed & 3) ==2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart(-1047418997, $changed, -1, "com.garbedor.hedgehog.presentation.inapp.ComposableSingletons$InAppScreenKt.lambda-6.<anonymous> (InAppScreen.kt:215)");
            }
            // Renders the same state as InAppLambda5 and InAppLambda7; only the trace key and
            // source line differ.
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
