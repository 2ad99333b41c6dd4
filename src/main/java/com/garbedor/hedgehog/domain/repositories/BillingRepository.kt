package com.garbedor.hedgehog.domain.repositories

import android.app.Activity

import kotlinx.coroutines.flow.Flow

import kotlinx.coroutines.flow.SharedFlow

interface BillingRepository {

    suspend fun connect()

    /**
     * Billing state is read through a SharedFlow, not through a completion.
     */
    fun getTypeRepository(): SharedFlow<PurchaseState>

    fun endConnection()

    suspend fun queryProducts(): Flow<PremiumState2>

    suspend fun launchPurchaseFlow(activity: Activity, subscriptionId: String)
}
