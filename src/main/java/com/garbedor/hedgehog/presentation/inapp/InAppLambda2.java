/*
 * Singleton composable body that renders InAppScreen for a fixed UpdatedToPremium billing state,
 * with the same skip check and trace bracketing as the other InApp lambdas.
 */
package com.garbedor.hedgehog.presentation.inapp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.garbedor.hedgehog.domain.models.ProductInfoData;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class InAppLambda2 implements Function2 {
    public static final InAppLambda2 INSTANCE = new InAppLambda2();

    public final void render(Composer $composer, int $changed) {
        // With $changed 6, 6 & 3 = 2, so the body may skip when the composer allows.
        if (($changed & 3) ==2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1391450640, $changed, -1, "com.garbedor.hedgehog.presentation.inapp.ComposableSingletons$InAppScreenKt.lambda-2.<anonymous> (InAppScreen.kt:119)");
            }
            // The ProductInfoData holds literal field-name strings and fixed numbers and flags,
            // paired with the text purchaseDate; the trailing mask 14, binary 1110, marks the
            // three null arguments as defaulted.
            InAppScreenKt.InAppScreen(new InAppViewModel.State(new InAppViewModel.BillingUiState.UpdatedToPremium(new ProductInfoData("orderId", "packageName", "productId", 1234L, 3, "purchaseToken", 1, Boolean.valueOf(true), Boolean.valueOf(true)), "purchaseDate"), false), null, null, null, $composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed a Number.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
