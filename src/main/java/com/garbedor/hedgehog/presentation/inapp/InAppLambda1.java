package com.garbedor.hedgehog.presentation.inapp;

import androidx.compose.foundation.layout.l_2;

import app.unsigned.Unit;

import functions.ContentLambda;

import imaging.ImageComposables;

import insets.InsetsPadding;
import insets.SystemBarInsets;
import insets.WindowInsets;

import resources.PainterResources;

import runtime.Composer2;
import runtime.ComposerTrace;

import scaling.ScaleMode;

import units.Dimensions;

final class InAppLambda1 implements ContentLambda {
    public static final InAppLambda1 INSTANCE = new InAppLambda1();

    public final void render(Composer2 $composer, int $changed) {
        // When the low two bits of $changed equal 2 and the composer is skipping, the whole group
        // is skipped.
        if (($changed & 3) ==2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart(-381194493, $changed, -1, "com.garbedor.hedgehog.presentation.inapp.ComposableSingletons$InAppScreenKt.lambda-1.<anonymous> (InAppScreen.kt:49)");
            }
            // The only non-zero padding value is the navigation bar's calculateBottomPadding, so
            // it follows the system bar; 40 dp is also passed.
            ImageComposables.image(PainterResources.painterResource(2131231084, $composer, 6), null, androidx.compose.foundation.layout.o_2.i(l_2.m(androidx.compose.foundation.layout.o_2.h(androidx.compose.ui.d_2.a_5, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, InsetsPadding.asPaddingValues(SystemBarInsets.navigationBars(WindowInsets.Companion, $composer, 6), $composer, 0).calculateBottomPadding(), 7, null), Dimensions.dp(40)), null, ScaleMode.Companion.getImageScale(), 0.0f, null, $composer, 24624, 104);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // obj must be a Composer2 and obj2 a Number, unboxed into the $changed bits.
        render((Composer2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
