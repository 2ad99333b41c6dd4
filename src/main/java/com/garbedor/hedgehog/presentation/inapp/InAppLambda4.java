package com.garbedor.hedgehog.presentation.inapp;

import runtime.Composer2;
import runtime.ComposerTrace;

import com.android.billingclient.api.SkuDetails;

import app.unsigned.Unit;

import collections.ListUtilsKt;

import functions.ContentLambda;

final class InAppLambda4 implements ContentLambda {
    public static final InAppLambda4 INSTANCE = new InAppLambda4();

    public final void render(Composer2 $composer, int $changed) {
        // When the low two bits of $changed equal 2 and the composer is skipping, rendering is
        // skipped.
        if (($changed & 3) ==2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart(-1747781140, $changed, -1, "com.garbedor.hedgehog.presentation.inapp.ComposableSingletons$InAppScreenKt.lambda-4.<anonymous> (InAppScreen.kt:161)");
            }
            // price_amount_micros is the price times 1,000,000; for example, 9990000 is $9.99 and
            // 4990000 is $4.99. Keep the two fields in agreement.
            InAppScreenKt.inAppScreen(new InAppViewModel.ScreenState(new InAppViewModel.BillingUiState.UpdateProducts(ListUtilsKt.listOf(new SkuDetails[]{new SkuDetails("{\n  \"productId\": \"premium_subscription\",\n  \"type\": \"subs\",\n  \"price\": \"$9.99\",\n  \"price_amount_micros\": 9990000,\n  \"price_currency_code\": \"USD\",\n  \"title\": \"Premium Subscription\",\n  \"description\": \"Unlock premium features with a monthly subscription.\"\n}"), new SkuDetails("{\n  \"productId\": \"one_time_purchase\",\n  \"type\": \"in-app\",\n  \"price\": \"$4.99\",\n  \"price_amount_micros\": 4990000,\n  \"price_currency_code\": \"USD\",\n  \"title\": \"One-Time Purchase\",\n  \"description\": \"Get lifetime access to premium features.\"\n}")})), false), null, null, null, $composer, 0, 14);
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
