/*
 * Singleton composable body that renders InAppScreen in the UpdateProducts state, listing two
 * SkuDetails parsed from inline JSON: a subscription and a one-time in-app product.
 */
package com.garbedor.hedgehog.presentation.inapp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.android.billingclient.api.SkuDetails;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

final class InAppLambda4 implements Function2 {
    public static final InAppLambda4 INSTANCE = new InAppLambda4();

    public final void render(Composer $composer, int $changed) {
        // Same skip rule as the other InApp lambdas: low two bits of $changed equal to 2 plus a
        // skipping composer.
        if (($changed & 3) ==2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1747781140, $changed, -1, "com.garbedor.hedgehog.presentation.inapp.ComposableSingletons$InAppScreenKt.lambda-4.<anonymous> (InAppScreen.kt:161)");
            }
            // Each JSON object gives the price both as text and as price_amount_micros, millionths
            // of a currency unit: 9990000 / 1000000 = 9.99 and 4990000 / 1000000 = 4.99, matching
            // the $9.99 and $4.99 strings. State's second argument is false and mask 14 marks the
            // three nulls as defaulted.
            InAppScreenKt.InAppScreen(new InAppViewModel.State(new InAppViewModel.BillingUiState.UpdateProducts(CollectionsKt.listOf(new SkuDetails[]{new SkuDetails("{\n  \"productId\": \"premium_subscription\",\n  \"type\": \"subs\",\n  \"price\": \"$9.99\",\n  \"price_amount_micros\": 9990000,\n  \"price_currency_code\": \"USD\",\n  \"title\": \"Premium Subscription\",\n  \"description\": \"Unlock premium features with a monthly subscription.\"\n}"), new SkuDetails("{\n  \"productId\": \"one_time_purchase\",\n  \"type\": \"in-app\",\n  \"price\": \"$4.99\",\n  \"price_amount_micros\": 4990000,\n  \"price_currency_code\": \"USD\",\n  \"title\": \"One-Time Purchase\",\n  \"description\": \"Get lifetime access to premium features.\"\n}")})), false), null, null, null, $composer, 0, 14);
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
