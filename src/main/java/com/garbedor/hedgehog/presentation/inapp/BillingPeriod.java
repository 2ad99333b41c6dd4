/*
 * Declares the two billing periods, semi-annual then annual; $ENTRIES lists them in that order.
 */
package com.garbedor.hedgehog.presentation.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BillingPeriod {
    SEMI_ANNUAL,
    ANNUAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
