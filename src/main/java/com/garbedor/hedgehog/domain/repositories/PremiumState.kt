/*
 * Premium status: not premium, premium, or a failure that carries the BillingError behind it.
 */
package com.garbedor.hedgehog.domain.repositories

import com.garbedor.hedgehog.presentation.inapp.BillingError

sealed class PremiumState {
    data object NotPremium: PremiumState()
    data object Premium: PremiumState()
    data class Failure(val billingErrorMessage: BillingError): PremiumState()
}
