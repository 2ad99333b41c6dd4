package com.garbedor.hedgehog.presentation.inapp;

import composelambdas.ComposableLambdas;

import functions.ContentLambda;

public final class InAppScreenComposables {
    public static final InAppScreenComposables INSTANCE = new InAppScreenComposables();
    /**
     * The int key given to create equals the traceEventStart key in the matching lambda class, so
     * change both together.
     */
    private static ContentLambda lambda1 = ComposableLambdas.create(
            -381194493, false, InAppLambda1.INSTANCE
    );
    private static ContentLambda lambda2 = ComposableLambdas.create(
            -1391450640, false, InAppLambda2.INSTANCE
    );
    private static ContentLambda lambda3 = ComposableLambdas.create(
            1712603291, false, InAppLambda3.INSTANCE
    );
    private static ContentLambda lambda4 = ComposableLambdas.create(
            -1747781140, false, InAppLambda4.INSTANCE
    );
    private static ContentLambda lambda5 = ComposableLambdas.create(
            1992544215, false, InAppLambda5.INSTANCE
    );
    private static ContentLambda lambda6 = ComposableLambdas.create(
            -1047418997, false, InAppLambda6.INSTANCE
    );
    private static ContentLambda lambda7 = ComposableLambdas.create(
            -918424494, false, InAppLambda7.INSTANCE
    );

    /**
     * Returns the shared instance built once at class load, not a new lambda per call.
     */
    public final ContentLambda getLambda1() {
        return lambda1;
    }
}
