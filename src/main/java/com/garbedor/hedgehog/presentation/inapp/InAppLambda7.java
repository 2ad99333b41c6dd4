package com.garbedor.hedgehog.presentation.inapp;

import runtime.Composer2;
import runtime.ComposerTrace;

import app.unsigned.Unit;

import functions.ContentLambda;

final class InAppLambda7 implements ContentLambda {
    public static final InAppLambda7 INSTANCE = new InAppLambda7();

    public final void render(Composer2 $composer, int $changed) {
        // Skips when the low two bits of $changed are 2 and the composer is skipping.
        if (($changed & 3) ==2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart(-918424494, $changed, -1, "com.garbedor.hedgehog.presentation.inapp.ComposableSingletons$InAppScreenKt.lambda-7.<anonymous> (InAppScreen.kt:227)");
            }
            // This is the same call as in InAppLambda5 and InAppLambda6, so edits to one do not
            // reach the others.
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
