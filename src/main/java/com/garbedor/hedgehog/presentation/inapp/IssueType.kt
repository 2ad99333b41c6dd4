package com.garbedor.hedgehog.presentation.inapp

/**
 * The buttons of the billing failure view.
 */
enum class IssueType {
    RETRY,
    RETRY_PAYMENT,
    CONTACT_SUPPORT,
}
