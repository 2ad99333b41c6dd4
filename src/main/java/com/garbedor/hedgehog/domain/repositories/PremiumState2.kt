/*
 * Premium status outcomes: paid premium, free premium, not premium, or a Failure holding the
 * BillingError.
 */
package com.garbedor.hedgehog.domain.repositories

import com.garbedor.hedgehog.presentation.inapp.BillingError

sealed class PremiumState2 {
    data object Premium : PremiumState2()
    data object FreePremium : PremiumState2()
    data object NotPremium : PremiumState2()
    data class Failure(val billingErrorMessage: BillingError) : PremiumState2()
}
