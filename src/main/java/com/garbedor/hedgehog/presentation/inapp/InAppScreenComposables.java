/*
 * Creates one composable lambda wrapper per InApp lambda singleton when the class loads, keeping
 * them in static fields; only lambda1 has a getter.
 */
package com.garbedor.hedgehog.presentation.inapp;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class InAppScreenComposables {
    public static final InAppScreenComposables INSTANCE = new InAppScreenComposables();
    /**
     * Each wrapper's key equals the key its body passes to traceEventStart, for example -381194493
     * for InAppLambda1, and false is passed as the tracked flag.
     */
    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(
            -381194493, false, InAppLambda1.INSTANCE
    );
    private static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(
            -1391450640, false, InAppLambda2.INSTANCE
    );
    private static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(
            1712603291, false, InAppLambda3.INSTANCE
    );
    private static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(
            -1747781140, false, InAppLambda4.INSTANCE
    );
    private static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(
            1992544215, false, InAppLambda5.INSTANCE
    );
    private static Function2 lambda6 = ComposableLambdaKt.composableLambdaInstance(
            -1047418997, false, InAppLambda6.INSTANCE
    );
    private static Function2 lambda7 = ComposableLambdaKt.composableLambdaInstance(
            -918424494, false, InAppLambda7.INSTANCE
    );

    /**
     * Returns the same wrapper on every call, the one built from InAppLambda1.
     */
    public final Function2 getLambda1() {
        return lambda1;
    }
}
