/*
 * Lists each billing failure with its message resource and the retry action that the failure view
 * sends.
 */
package com.garbedor.hedgehog.presentation.inapp

import androidx.annotation.StringRes
import com.garbedor.hedgehog.R

/**
 * Why billing failed: the message the failure view shows, and what its retry button does.
 */
enum class BillingError(@StringRes val message: Int, val retry: IssueType) {
    CANNOT_CONNECT(R.string.store_billing_cannot_connect, IssueType.RETRY),
    BILLING_ERROR(R.string.store_billing_error, IssueType.RETRY),
    BILLING_UNAVAILABLE_ALT(R.string.store_billing_unavailable, IssueType.RETRY),
    BILLING_DISCONNECT(R.string.store_billing_disconnect, IssueType.RETRY),
    GOOGLE_UNAVAILABLE(R.string.store_billing_google_unavailable, IssueType.RETRY),
    /**
     * Only these three purchase entries use RETRY_PAYMENT; every other entry gives RETRY, which is
     * what onAction receives when the retry button is pressed.
     */
    PURCHASE_BILLING_ERROR(R.string.store_purchase_billing_error, IssueType.RETRY_PAYMENT),
    PURCHASE_ACKNOWLEDGE_FAILED(R.string.store_purchase_acknowledge_failed, IssueType.RETRY_PAYMENT),
    PURCHASE_SIGNATURE_FAILED(R.string.store_purchase_signature_failed, IssueType.RETRY_PAYMENT),
    ERROR_OCCURRED(R.string.store_billing_error_occurred, IssueType.RETRY),
}
