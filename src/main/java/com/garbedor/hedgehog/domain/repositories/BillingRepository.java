package com.garbedor.hedgehog.domain.repositories;

import android.app.Activity;

import continuations.Continuation;

import flow.ObservableState;

public interface BillingRepository {

    Object connect(Continuation $completion);

    /**
     * Billing state is read through an ObservableState, not through a completion.
     */
    ObservableState getBillingState();

    void endConnection();

    Object queryProducts(Continuation $completion);

    Object launchPurchaseFlow(Activity activity, String productId, Continuation $completion);
}
