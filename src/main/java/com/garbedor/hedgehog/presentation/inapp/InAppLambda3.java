package com.garbedor.hedgehog.presentation.inapp;

import runtime.Composer2;
import runtime.ComposerTrace;

import app.unsigned.Unit;

import functions.ContentLambda;

final class InAppLambda3 implements ContentLambda {
    public static final InAppLambda3 INSTANCE = new InAppLambda3();

    public final void render(Composer2 $composer, int $changed) {
        if (($changed & 3) ==2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart(1712603291, $changed, -1, "com.garbedor.hedgehog.presentation.inapp.ComposableSingletons$InAppScreenKt.lambda-3.<anonymous> (InAppScreen.kt:145)");
            }
            // Same UpdatedToPremium state as InAppLambda2, but with both fields null, so the
            // screen shows no product info.
            InAppScreenKt.inAppScreen(new InAppViewModel.ScreenState(new InAppViewModel.BillingUiState.UpdatedToPremium(null, null), false), null, null, null, $composer, 0, 14);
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
