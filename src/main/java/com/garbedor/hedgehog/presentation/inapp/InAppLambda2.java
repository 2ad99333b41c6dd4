package com.garbedor.hedgehog.presentation.inapp;

import runtime.Composer2;
import runtime.ComposerTrace;

import com.garbedor.hedgehog.domain.models.ProductInfoData;

import app.unsigned.Unit;

import functions.ContentLambda;

final class InAppLambda2 implements ContentLambda {
    public static final InAppLambda2 INSTANCE = new InAppLambda2();

    public final void render(Composer2 $composer, int $changed) {
        if (($changed & 3) ==2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart(-1391450640, $changed, -1, "com.garbedor.hedgehog.presentation.inapp.ComposableSingletons$InAppScreenKt.lambda-2.<anonymous> (InAppScreen.kt:119)");
            }
            // Renders inAppScreen in the UpdatedToPremium state with literal sample values, for
            // example 1234L and "purchaseDate".
            InAppScreenKt.inAppScreen(new InAppViewModel.ScreenState(new InAppViewModel.BillingUiState.UpdatedToPremium(new ProductInfoData("orderId", "packageName", "productId", 1234L, 3, "purchaseToken", 1, Boolean.valueOf(true), Boolean.valueOf(true)), "purchaseDate"), false), null, null, null, $composer, 0, 14);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // obj must be a Composer2 and obj2 a Number.
        render((Composer2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
