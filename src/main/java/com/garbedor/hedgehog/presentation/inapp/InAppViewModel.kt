/*
 * Runs an in-app subscription screen and exposes its state through one State flow. On creation,
 * loadProducts sets a loading state, shows premium details if the user is already premium, and
 * otherwise queries products under a 3-second timeout. It then collects billing repository updates
 * through processBillingUpdate for as long as the viewModelScope lives. billingReady connects the
 * product result to the purchase methods, which refuse to launch a purchase until it is true. Back
 * navigation goes out either through a one-shot channel or through the activity event dispatcher.
 */
package com.garbedor.hedgehog.presentation.inapp

import android.app.Activity
import analytics.Analytics
import analytics.ProUpdateEvent
import analytics.ProUpdateSixMonthEvent
import events.ActivityEvent
import events.ActivityEventDispatcher
import logging.Logger
import app.settings.DeviceStorage
import common.DateUtils
import domain.PremiumChecksUseCase
import domain.TimezoneProviderUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.SkuDetails
import com.garbedor.hedgehog.domain.models.ProductInfoData
import com.garbedor.hedgehog.domain.repositories.BillingRepository
import com.garbedor.hedgehog.domain.repositories.PremiumState2
import com.garbedor.hedgehog.domain.repositories.PurchaseState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class InAppViewModel(
    private val billingRepository: BillingRepository,
    private val premiumChecksUseCase: PremiumChecksUseCase,
    private val deviceStorage: DeviceStorage,
    private val timezoneProviderUseCase: TimezoneProviderUseCase,
    private val activityEventDispatcher: ActivityEventDispatcher
) : ViewModel() {

    /**
     * Set to true only when at least two products arrive, and reset on every loadProducts call;
     * the purchase methods read it to decide between launching a purchase and showing an error.
     */
    private var billingReady = false
    /**
     * Passed to analytics as the source of purchase events.
     */
    private val tag = "InAppActivity"
    sealed class BillingUiState {
        data object Init : BillingUiState()
        data class Failure(val billingErrorMessage: BillingError) : BillingUiState()
        data class UpdatedToPremium(
            val productInfoData: ProductInfoData?,
            val purchaseDate: String?
        ) : BillingUiState()

        data class UpdateProducts(val skuDetails: List<SkuDetails>) : BillingUiState()
    }

    /**
     * isLoading defaults to true, so collectors see a loading screen until the first billing
     * result replaces it.
     */
    data class State(
        val inAppBillingResults: BillingUiState = BillingUiState.Init,
        val isLoading: Boolean = true
    )

    sealed class NavEvent {
        data object GoBack : NavEvent()
    }

    private val mutableState = MutableStateFlow(State())
    val state: Flow<State> = mutableState.asStateFlow()

    /**
     * A rendezvous channel: send suspends until a collector receives, and receiveAsFlow gives each
     * event to only one collector.
     */
    private val events = Channel<NavEvent>()
    val eventFlow = events.receiveAsFlow()

    /**
     * Maps each repository update onto the UI state. NotPremium and PurchaseSuccessful only call
     * connect and leave the state as it is.
     */
    private suspend fun processBillingUpdate(result: PurchaseState) {
        when (result) {
            is PurchaseState.Premium, PurchaseState.FreePremium -> updatePremiumState()
            PurchaseState.NotPremium -> {
                billingRepository.connect()
            }

            is PurchaseState.Failure -> {
                mutableState.value = mutableState.value.copy(
                    inAppBillingResults = BillingUiState.Failure(result.billingErrorMessage),
                    isLoading = false
                )
            }

            PurchaseState.PurchaseSuccessful -> {
                billingRepository.connect()
            }

            is PurchaseState.SkuDetailsProductsReady -> {
                // at least two products are expected
                if (result.products.isNullOrEmpty() || result.products.size < 2) {
                    mutableState.value = mutableState.value.copy(
                        inAppBillingResults = BillingUiState.Failure(BillingError.CANNOT_CONNECT),
                        isLoading = false
                    )
                } else {
                    billingReady = true
                    // A user who is already premium sees premium details rather than the product
                    // list, even though the products loaded.
                    if (premiumChecksUseCase.isPremium())
                        updatePremiumState()
                    else
                        mutableState.value = mutableState.value.copy(
                            inAppBillingResults = BillingUiState.UpdateProducts(result.products),
                            isLoading = false
                        )

                }
            }
        }
    }

    /**
     * Reads purchaseTime as epoch milliseconds, converts it in the provider's zone and formats it
     * with the stored date format. If the product info or its purchaseTime is null, purchaseDate
     * is null.
     */
    private fun updatePremiumState() {
        val prodData = premiumChecksUseCase.getProductInfo()
        val purchaseDate = prodData?.purchaseTime?.let {
            DateUtils.format(
                DateUtils.fromMillis(it.toLong(), timezoneProviderUseCase.zone()),
                deviceStorage.dateFormat,
                timezoneProviderUseCase.zone()
            )
        }

        mutableState.value = mutableState.value.copy(
            inAppBillingResults = BillingUiState.UpdatedToPremium(prodData, purchaseDate),
            isLoading = false
        )
    }

    /**
     * Ends the billing connection when the view model is destroyed; disconnectBilling lets the
     * screen end it earlier, so it may be ended twice.
     */
    override fun onCleared() {
        super.onCleared()
        billingRepository.endConnection()
    }

    fun disconnectBilling() {
        billingRepository.endConnection()
    }

    /**
     * Closes the host through the activity dispatcher, while sendGoBack goes through the local
     * navigation channel.
     */
    fun dispatchGoBack() {
        viewModelScope.launch {
            activityEventDispatcher.send(ActivityEvent.Close)
        }
    }

    init {
        loadProducts()
    }

    /**
     * Each call launches a new coroutine that ends in a collect, which suspends until the flow
     * completes or the scope is cancelled. Calling it again adds a second collector, because the
     * earlier job is not kept or cancelled.
     */
    fun loadProducts() {
        billingReady = false
        viewModelScope.launch {
            mutableState.value = mutableState.value.copy(
                inAppBillingResults = BillingUiState.Init,
                isLoading = true
            )
            if (premiumChecksUseCase.isPremium()) {
                updatePremiumState()
            } else {
                try {
                    // If no product result arrives within 3,000 ms, withTimeout throws
                    // TimeoutCancellationException. It is an Exception, so the catch below turns
                    // it into Failure(BILLING_ERROR), as it does for any error from queryProducts.
                    withTimeout(3_000) {
                        // Only the first emission is used; later product updates arrive through
                        // getTypeRepository instead.
                        val res = billingRepository.queryProducts().first()
                        when (res) {
                            PremiumState2.Premium, PremiumState2.FreePremium -> updatePremiumState()
                            PremiumState2.NotPremium -> billingRepository.connect()
                            is PremiumState2.Failure -> {
                                mutableState.value = mutableState.value.copy(
                                    inAppBillingResults = BillingUiState.Failure(res.billingErrorMessage),
                                    isLoading = false
                                )
                            }
                        }
                    }

                } catch (e: Exception) {
                    Logger.tag("InAppVM.initializeRetry").e(e)
                    mutableState.value = mutableState.value.copy(
                        inAppBillingResults = BillingUiState.Failure(BillingError.BILLING_ERROR),
                        isLoading = false
                    )
                }
            }

            // Reached after every branch above, including premium and failure, so updates keep
            // being handled after an error shows.
            billingRepository.getTypeRepository()
                .collect(::processBillingUpdate)
        }
    }

    fun sendGoBack() {
        viewModelScope.launch {
            events.send(NavEvent.GoBack)
        }
    }

    /**
     * The analytics event is logged before the readiness check, so taps are counted even when
     * billing is not ready.
     */
    fun purchaseSubscription(activity: Activity) {
        Analytics.logAnalyticsEvent(ProUpdateEvent, tag)
        viewModelScope.launch {
            if(!billingReady)
            {
                mutableState.value = mutableState.value.copy(
                    inAppBillingResults = BillingUiState.Failure(BillingError.BILLING_UNAVAILABLE_ALT),
                    isLoading = false
                )
            }
            else {
                // The product id string picks which subscription the purchase flow offers.
                billingRepository.launchPurchaseFlow(activity, "pro_update_sub")
            }
        }
    }

    fun purchaseSixMonthSubscription(activity: Activity) {
        Analytics.logAnalyticsEvent(ProUpdateSixMonthEvent, tag)
        viewModelScope.launch {
            if(!billingReady)
            {
                mutableState.value = mutableState.value.copy(
                    inAppBillingResults = BillingUiState.Failure(BillingError.BILLING_UNAVAILABLE_ALT),
                    isLoading = false
                )
            }
            else {
                billingRepository.launchPurchaseFlow(activity, "pro_update_sub_six_months")
            }
        }
    }
}
