/*
 * Holds one stored entry as a mutable data class: login fields, PINs, seed phrases, wallet keys,
 * card code and expiration, a favorite flag, created and modified values and two image strings.
 * Most fields have defaults, but the four futtext and four futnum fields must be passed unless the
 * no-argument constructor is used.
 */
package com.garbedor.hedgehog.data.database.models

/**
 * Passwords - Defines an individual password entry.
 */
data class Passwords (
        var ID: Long,
        var name: String? = "",
        var username: String? = "",
        var email: String? = "",
        var password: String? = "",
        var link: String? = "",
        var notes: String? = "",
        var type: Int = 0,
        var pin: String?  = "",
        var pinSix: String?  = "",
        var seedPhrase12: String?  = "",
        var seedPhrase24: String?  = "",
        var privateWalletKey: String?  = "",
        var publicWalletKey: String?  = "",
        var cvvcvc: String?  = "",
        var expiration: Int = 0,
        var favorite: Boolean = false,
        var created: Long = 0,
        var modified: Long = 0,
        var image_original: String? = "",
        var image_cached: String? = "",
        var futtext1: String?,
        var futtext2: String?,
        var futtext3: String?,
        var futtext4: String?,
        var futnum1: Int?,
        var futnum2: Int?,
        var futnum3: Int?,
        var futnum4: Int?
) {
    /**
     * Passes values in declaration order, so the futtext fields become empty strings and the
     * futnum fields 0 rather than null, and ID is 0.
     */
    constructor() : this(0, "", "", "", "", "", "", 0, "", "", "", "", "", "", "", 0, false, 0, 0, "", "",
            "", "", "", "", 0, 0, 0, 0)
}
