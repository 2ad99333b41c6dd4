package com.garbedor.hedgehog.domain.models

/** Product info data for purchased product(s) */
data class ProductInfoData(
    val orderId: String?,
    val packageName: String?,
    val productId: String?,
    val purchaseTime: Long?,
    val purchaseState: Int?,
    val purchaseToken: String?,
    val quantity: Int?,
    val autoRenewing: Boolean?,
    val acknowledged: Boolean?
)
