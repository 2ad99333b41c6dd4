/*
 * Purchase flow states: a billing Failure, loaded product SkuDetails (the list may be null), a
 * completed purchase, and the resulting premium status (free, paid or none).
 */
package com.garbedor.hedgehog.domain.repositories

import com.android.billingclient.api.SkuDetails
import com.garbedor.hedgehog.presentation.inapp.BillingError

sealed class PurchaseState {
    data class Failure(val billingErrorMessage: BillingError) : PurchaseState()
    data class SkuDetailsProductsReady(val products: List<SkuDetails>?) : PurchaseState()
    data object PurchaseSuccessful : PurchaseState()
    data object FreePremium : PurchaseState()
    data object Premium : PurchaseState()
    data object NotPremium : PurchaseState()
}
