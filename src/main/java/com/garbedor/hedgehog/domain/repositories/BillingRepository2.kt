/*
 * Tracks whether the user holds a premium subscription through Google Play Billing and publishes
 * the result in two ways: queryProducts returns a cold Flow of PremiumState2 for the startup
 * check, while connect, purchases and acknowledgments push PurchaseState values into a shared flow
 * exposed by getTypeRepository. The startup check first short-circuits on the stored free flag,
 * lost connectivity or unavailable Play services. Otherwise it builds a fresh BillingClient, waits
 * for setup, queries owned subscriptions and writes the premium flag and purchase JSON into
 * DeviceStorage. The billingClient field is shared state: connect, launchPurchaseFlow and
 * acknowledgment only reach the store after queryProducts has built a client. Purchase results
 * come back through onPurchasesUpdated, which verifies and acknowledges them before storage is
 * updated.
 */
package com.garbedor.hedgehog.domain.repositories

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.gms.common.ConnectionResult
import com.garbedor.hedgehog.presentation.inapp.BillingError
import app.core.ConnectionState
import app.core.Connectivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.pow
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.retryWhen
import logging.Logger
import security.PurchaseSecurity
import app.settings.DeviceStorage

/**
 * Serves as the repository and as the PurchasesUpdatedListener set on every client it builds, so
 * billing flow results return to onPurchasesUpdated on this same instance. googleAvailability is
 * compared with ConnectionResult.SUCCESS, so it holds a Play services availability code.
 */
class BillingRepository2(
    private val context: Context,
    private val deviceStorage: DeviceStorage,
    private val connectivity: Connectivity,
    private val googleAvailability: Int,
    private val security: PurchaseSecurity,
) : BillingRepository, PurchasesUpdatedListener {

    /**
     * Replaced on each initBillingInternal call after the previous client is ended; while null,
     * every ?. call below does nothing.
     */
    var billingClient: BillingClient? = null

    /**
     * With the default zero replay and buffer, a state emitted while nobody collects is lost, and
     * with collectors emit suspends until each has received it, which is why emitState launches
     * the emit instead of calling it inline.
     */
    private val eventChannel = MutableSharedFlow<PurchaseState>()
    private val purchaseState = eventChannel.asSharedFlow()

    /**
     * Stored flags win over the live client: a free or premium flag is reported without touching
     * billing, and only a ready client starts the subscription details query, whose answer arrives
     * later through handleSkuDetails.
     */
    override suspend fun connect() {
        when {
            deviceStorage.isFree -> emitState(PurchaseState.FreePremium)
            deviceStorage.isPremium -> emitState(PurchaseState.Premium)
            billingClient?.isReady == true -> queryActiveSubscriptions()
            else -> emitState(PurchaseState.Failure(BillingError.BILLING_DISCONNECT))
        }
    }

    /**
     * The flow is cold, so the checks run again on every collection, in the order free flag,
     * connectivity, Play services, billing. The trailing catch turns any exception that escapes,
     * including the disconnect thrown by initBillingInternal, into a BILLING_DISCONNECT failure.
     */
    override suspend fun queryProducts(): Flow<PremiumState2> {
        return flow {
            when {
                deviceStorage.isFree -> emit(PremiumState2.FreePremium)
                connectivity.getState() == ConnectionState.Lost ->
                    emit(PremiumState2.Failure(BillingError.CANNOT_CONNECT))
                googleAvailability != ConnectionResult.SUCCESS ->
                    emit(PremiumState2.Failure(BillingError.GOOGLE_UNAVAILABLE))
                else ->
                    emitAll(initBillingInternal().retryWhen { cause, attempt ->
                        if (cause.message == "Billing Service Disconnected" && attempt < 0) {
                            // The predicate matches the exact message created in
                            // onBillingServiceDisconnected, so changing either string breaks the
                            // match.
                            delay(500L)
                            return@retryWhen true
                        }
                        return@retryWhen false
                    })
            }
        }
            .catch { emit(PremiumState2.Failure(BillingError.BILLING_DISCONNECT)) }
    }

    /**
     * A client that is not ready is left as it is.
     */
    override fun endConnection() {
        if (billingClient?.isReady == true)
            billingClient?.endConnection()
    }

    /**
     * Called by the billing library after launchBillingFlow. OK with a list hands off to
     * asynchronous verification; OK with a null list falls to the else branch; every path except
     * the first clears the stored premium state.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        try {
            when {
                billingResult.responseCode == BillingResponseCode.OK && purchases != null -> handlePurchases(purchases)
                billingResult.responseCode == BillingResponseCode.USER_CANCELED -> {
                    // Cancelling the purchase dialog also clears a premium flag and product info
                    // stored earlier.
                    deviceStorage.isPremium = false
                    deviceStorage.productInfo = ""
                    emitState(PurchaseState.NotPremium)
                }
                else -> {
                    deviceStorage.isPremium = false
                    deviceStorage.productInfo = ""
                    emitState(PurchaseState.Failure(BillingError.PURCHASE_BILLING_ERROR))
                }
            }
        } catch (e: Exception) {
            // An exception while dispatching, for example from a storage write, leads to the same
            // cleared state as a billing error.
            Logger.tag("onPurchasesUpdated").e(e)
            deviceStorage.isPremium = false
            deviceStorage.productInfo = ""
            emitState(PurchaseState.Failure(BillingError.PURCHASE_BILLING_ERROR))
        }
    }

    /**
     * Returns before the details arrive; purchaseProduct handles them on the library callback.
     * With no client built, nothing is emitted at all.
     */
    override suspend fun launchPurchaseFlow(activity: Activity, subscriptionId: String) {
        val skuList = listOf(subscriptionId)
        billingClient?.querySkuDetailsAsync(
            SkuDetailsParams
                .newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.SUBS)
                .build()
        ) { billingResult, mutableList -> purchaseProduct(activity, billingResult, mutableList) }
    }

    /**
     * Collectors see only states emitted after they subscribe.
     */
    override fun getTypeRepository(): SharedFlow<PurchaseState> = purchaseState

    private suspend fun initBillingInternal(): Flow<PremiumState2> {
        // Turns the callback-driven connection into one suspension that resumes with a one-element
        // flow. Several callbacks may fire, so isResumed lets only the first resume the
        // continuation; resuming twice would throw IllegalStateException.
        return suspendCancellableCoroutine { cont ->
            val isResumed = AtomicBoolean(false)

            // The old client is ended before the field is overwritten, so only one connection
            // stays open.
            endConnection()

            // Registering this instance as listener is what routes purchases to
            // onPurchasesUpdated.
            billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build()

            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    awaitInitBilling(
                        billingResult,
                        cont,
                        isResumed
                    )
                }

                override fun onBillingServiceDisconnected() {
                    // A disconnect after the continuation resumed is ignored; before that it fails
                    // the suspension, and the thrown message drives the retry check in
                    // queryProducts.
                    if (!isResumed.getAndSet(true)) {
                        Logger.tag("initBillingInternal.onBillingServiceDisconnected").d("onBillingServiceDisconnected")
                        cont.resumeWithException(Exception("Billing Service Disconnected"))
                    }
                }
            })

            // Cancelling the collecting coroutine ends the client built here.
            cont.invokeOnCancellation {
                billingClient?.endConnection()
            }
        }
    }

    /**
     * Only a successful setup with a ready client proceeds to the purchase query; each failure
     * resumes with a BILLING_ERROR flow instead of throwing, so these failures never reach the
     * catch in queryProducts.
     */
    private fun awaitInitBilling(
        billingResult: BillingResult,
        cont: CancellableContinuation<Flow<PremiumState2>>,
        isResumed: AtomicBoolean,
    ) {
        when {
            billingResult.responseCode != BillingResponseCode.OK -> {
                if (!isResumed.getAndSet(true)) {
                    Logger.tag("awaitInitBilling.billingResult.responseCode").d(billingResult.responseCode.toString())
                    Logger.tag("awaitInitBilling.billingResult.debugMessage").d(billingResult.debugMessage)
                    cont.resume(flowOf(PremiumState2.Failure(BillingError.BILLING_ERROR)))
                }
            }
            else -> billingClient?.let { client ->
                if (!client.isReady) {
                    if (!isResumed.getAndSet(true)) {
                        Logger.tag("awaitInitBilling.queryPurchasesResult.responseCode").d("BillingClient is not ready")
                        cont.resume(flowOf(PremiumState2.Failure(BillingError.BILLING_ERROR)))
                    }
                } else {
                    queryPurchases(client, cont, isResumed)
                }
            }
        }
    }

    /**
     * Queries subscriptions already owned; its callback completes the same continuation through
     * queryPurchasesResult.
     */
    private fun queryPurchases(
        billingClient: BillingClient,
        cont: CancellableContinuation<Flow<PremiumState2>>,
        isResumed: AtomicBoolean
    ) {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.SkuType.SUBS)
                .build()
        ) { result, purchaseList ->
            queryPurchasesResult(
                result,
                purchaseList,
                cont,
                isResumed
            )
        }
    }

    /**
     * A non-OK code gives BILLING_ERROR; otherwise updatePurchaseStorage writes storage and its
     * PremiumState maps one-to-one onto the PremiumState2 the flow emits.
     */
    private fun queryPurchasesResult(
        result: BillingResult,
        purchaseList: MutableList<Purchase>,
        cont: CancellableContinuation<Flow<PremiumState2>>,
        isResumed: AtomicBoolean
    ) {
        when {
            result.responseCode != BillingResponseCode.OK -> {
                if (!isResumed.getAndSet(true)) {
                    Logger.tag("queryPurchases.responseCode").d(result.responseCode.toString())
                    cont.resume(flowOf(PremiumState2.Failure(BillingError.BILLING_ERROR)))
                }
            }
            else -> when(val premiumState = updatePurchaseStorage(purchaseList)) {
                is PremiumState.Failure -> {
                    if (!isResumed.getAndSet(true)) {
                        cont.resume(flowOf(PremiumState2.Failure(premiumState.billingErrorMessage)))
                    }
                }
                PremiumState.NotPremium -> {
                    if (!isResumed.getAndSet(true)) {
                        cont.resume(flowOf(PremiumState2.NotPremium))
                    }
                }
                PremiumState.Premium -> {
                    if (!isResumed.getAndSet(true)) {
                        cont.resume(flowOf(PremiumState2.Premium))
                    }
                }
            }
        }
    }

    /**
     * Needs an OK code and at least one SkuDetails, and launches the flow with the first entry
     * only.
     */
    private fun purchaseProduct(activity: Activity, billingResult: BillingResult, mutableList: MutableList<SkuDetails>?) {
        if (billingResult.responseCode != BillingResponseCode.OK || mutableList.isNullOrEmpty()) {
            Logger.tag("purchaseProduct").d("OnSkuDetailsError")
            emitState(PurchaseState.Failure(BillingError.PURCHASE_BILLING_ERROR))
            return
        } else {
            val billingFlowParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(mutableList[0])
                .build()

            // If billingClient is null, responseCode is null, which is not OK, so the failure
            // below is emitted.
            val responseCode = billingClient
                ?.launchBillingFlow(activity, billingFlowParams)
                ?.responseCode

            if (responseCode != BillingResponseCode.OK) {
                Logger.tag("purchaseProduct").d("OnBillingError")
                emitState(PurchaseState.Failure(BillingError.PURCHASE_BILLING_ERROR))
            }
        }
    }

    /**
     * An already acknowledged purchase returns true at once; otherwise the acknowledgment callback
     * is awaited for up to 5000 ms. Success needs both an OK code and the PURCHASED state, so a
     * pending purchase counts as a failure. A timeout yields null, mapped to false, and thrown
     * exceptions also give false. With no client the callback never runs and the timeout decides.
     */
    private suspend fun acknowledgeWithTimeout(purchase: Purchase): Boolean {
        return try {
            withTimeoutOrNull(5000L) {
                if (purchase.isAcknowledged) {
                    return@withTimeoutOrNull true
                } else {
                    return@withTimeoutOrNull suspendCancellableCoroutine<Boolean> { cont ->
                        val params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient?.acknowledgePurchase(params) {
                            if (it.responseCode == BillingResponseCode.OK && purchase.purchaseState == Purchase.PurchaseState.PURCHASED)
                                cont.resume(true)
                            else
                                cont.resumeWithException(Exception("Acknowledgment failed!"))
                        }
                    }
                }
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    private fun emitAcknowledgeFailed(purchase: Purchase) {
        emitState(PurchaseState.Failure(BillingError.PURCHASE_ACKNOWLEDGE_FAILED))
    }

    /**
     * A new coroutine on the IO dispatcher per call lets non-suspending callbacks emit without
     * waiting for collectors; separate calls run independently, so collectors may receive them in
     * a different order than they were emitted.
     */
    private fun emitState(state: PurchaseState) {
        CoroutineScope(Dispatchers.IO).launch {
            eventChannel.emit(state)
        }
    }

    /**
     * Keeps purchases that are PURCHASED and pass verifyPurchase, then looks for the two
     * subscription ids. Monthly wins when both are present: with valid purchases for
     * pro_update_sub_six_months and pro_update_sub, the monthly purchase's JSON is stored. Any
     * exception is logged and reported as ERROR_OCCURRED.
     */
    private fun updatePurchaseStorage(purchases: MutableList<Purchase>): PremiumState {
        return try {
            val validPurchases = purchases.filter { purchase ->
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED && security.verifyPurchase(purchase)
            }
            val isSubscribedToMonthly = validPurchases.any { it.skus.contains("pro_update_sub") }
            val isSubscribedToSixMonths = validPurchases.any { it.skus.contains("pro_update_sub_six_months") }
            when {
                isSubscribedToMonthly || isSubscribedToSixMonths -> {
                    deviceStorage.isPremium = true
                    val activeSubscription = when {
                        isSubscribedToMonthly -> validPurchases.first { it.skus.contains("pro_update_sub") }
                        else -> validPurchases.first { it.skus.contains("pro_update_sub_six_months") }
                    }

                    deviceStorage.productInfo = activeSubscription.originalJson
                    PremiumState.Premium
                }
                else -> {
                    deviceStorage.isPremium = false
                    deviceStorage.productInfo = ""
                    PremiumState.NotPremium
                }
            }
        } catch (e: Exception) {
            Logger.tag("updatePurchaseStorage").e(e)
            PremiumState.Failure(BillingError.ERROR_OCCURRED)
        }
    }

    private fun handlePurchases(purchases: MutableList<Purchase>) {
        // Launched on an application-wide scope so the work continues after the caller's screen is
        // gone.
        ApplicationScopeHolder.getScope().launch {
            // firstOrNull stops at the first purchase that passes, so later purchases in the list
            // are not acknowledged. Because of the short-circuit, an unverified purchase is never
            // acknowledged. Failed verification and failed acknowledgment both end in
            // PURCHASE_SIGNATURE_FAILED.
            val acknowledgedPurchase = purchases
                    .firstOrNull { purchase ->
                        security.verifyPurchase(purchase) && acknowledgeWithRetry(purchase)
                    }

            if (acknowledgedPurchase != null) {
                deviceStorage.isPremium = true
                deviceStorage.productInfo = acknowledgedPurchase.originalJson
                emitState(PurchaseState.PurchaseSuccessful)
            } else {
                deviceStorage.isPremium = false
                deviceStorage.productInfo = ""
                emitState(PurchaseState.Failure(BillingError.PURCHASE_SIGNATURE_FAILED))
            }
        }
    }

    /**
     * Two attempts; return true inside the inline repeat leaves the whole function. Backoff after
     * attempt 0 is 500 × 2^1 = 1000 ms and after attempt 1 is 500 × 2^2 = 2000 ms, so a purchase
     * that times out each time takes about 5000 + 1000 + 5000 + 2000 = 13000 ms before the failure
     * is emitted.
     */
    private suspend fun acknowledgeWithRetry(purchase: Purchase): Boolean {
        val maxRetries = 2
        repeat(maxRetries) { retryCount ->
            try {
                if (!acknowledgeWithTimeout(purchase))
                    throw Exception("Acknowledgment timed out!")
                emitState(PurchaseState.PurchaseSuccessful)
                return true
            } catch (e: Exception) {
                Logger.tag("acknowledgePurchase").d("Acknowledgment failed! retryCount: $retryCount because of ${e.message}")
                //Exponential backoff is a technique for retrying a request with increasing delays after each failed attempt
                delay(500L * 2.0.pow((retryCount + 1).toDouble()).toLong())
            }
        }
        emitAcknowledgeFailed(purchase)
        return false
    }

    private fun queryActiveSubscriptions() {
        // These ids must match the ones updatePurchaseStorage checks.
        val skuList = listOf("pro_update_sub", "pro_update_sub_six_months")
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.SUBS)
        // The response code is ignored; only the returned list decides the outcome.
        billingClient?.querySkuDetailsAsync(params.build()) { _, skuDetailsList ->
            handleSkuDetails(skuDetailsList)
        }
    }

    /**
     * A null or empty list is reported as BILLING_ERROR; otherwise collectors receive the details
     * for both subscriptions.
     */
    private fun handleSkuDetails(skuDetailsList: MutableList<SkuDetails>?) {
        if (skuDetailsList.isNullOrEmpty()) {
            emitState(PurchaseState.Failure(BillingError.BILLING_ERROR))
        } else {
            emitState(PurchaseState.SkuDetailsProductsReady(skuDetailsList))
        }
    }
}
