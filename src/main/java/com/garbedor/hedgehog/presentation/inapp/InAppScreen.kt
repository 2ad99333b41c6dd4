/*
 * Draws the in-app purchase page from an InAppViewModel.State: a Scaffold with a back header, a
 * bottom bar and a scrolling, centered column whose middle part is picked by the billing state's
 * case. The screen holds no state but the scroll position, and every action leaves through the
 * callbacks, so the caller decides what back, plan choice and issue reports do.
 */
package com.garbedor.hedgehog.presentation.inapp

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.presentation.inapp.InAppViewModel.BillingUiState
import presentation.component.header.GenericHeaderComponent
import app.theme.AppTheme

/**
 * Callbacks default to empty lambdas, so the screen can be called with state alone.
 * onSubscriptionClick goes to SubscriptionComponent as onPlanClicked, and onIssueButtonClick goes
 * to BillingFailureContent as onAction.
 */
@Composable
fun InAppScreen(
    state: InAppViewModel.State,
    onBack: () -> Unit = {},
    onIssueButtonClick: (IssueType) -> Unit = {},
    onSubscriptionClick: (BillingPeriod) -> Unit = {}
) {
    val bgColor = AppTheme.colors.background
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            GenericHeaderComponent(
                titleRes = R.string.page_title_in_app,
                onBackIconClicked = onBack
            )
        },
        bottomBar = InAppScreenComposables.INSTANCE.lambda1 as @Composable () -> Unit,
        containerColor = bgColor,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A fixed 60dp gap under the header; in the Init case, this and the 5dp spacer
                // below are all the column shows.
                Spacer(Modifier.height(60.dp))
                // Each is branch smart casts state.inAppBillingResults so it can read that case's
                // fields. UpdateProducts needs at least two skuDetails entries: index 0 feeds the
                // one-year plan and index 1 the six-month plan, so the list's order decides which
                // price lands where.
                when (state.inAppBillingResults) {
                    BillingUiState.Init -> Unit
                    is BillingUiState.UpdateProducts -> SubscriptionComponent(
                        sixMonthsPrice = state.inAppBillingResults.skuDetails[1].price,
                        sixMonthsAmount = state.inAppBillingResults.skuDetails[1].priceAmountMicros,
                        oneYearPrice = state.inAppBillingResults.skuDetails[0].price,
                        oneYearAmount = state.inAppBillingResults.skuDetails[0].priceAmountMicros,
                        onPlanClicked = onSubscriptionClick
                    )
                    is BillingUiState.UpdatedToPremium -> IsPremiumComponent(
                        productInfoData = state.inAppBillingResults.productInfoData,
                        purchaseToken = state.inAppBillingResults.productInfoData?.purchaseToken
                    )
                    is BillingUiState.Failure -> BillingFailureContent(
                        error = state.inAppBillingResults.billingErrorMessage,
                        onAction = onIssueButtonClick
                    )
                }
                // The illustration after the column sits in the content slot outside the scroll,
                // so it does not move. Its footprint is 56dp top padding plus the navigation-bar
                // insets plus 60dp of image, e.g. 164dp with a 48dp bottom inset.
                Spacer(Modifier.height(5.dp))
            }
            Image(
                painter = painterResource(id = R.drawable.ill_kitty_driving),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 56.dp)
                    .fillMaxWidth()
                    .padding(WindowInsets.navigationBars.asPaddingValues())
                    .height(60.dp),
                contentScale = ContentScale.Crop
            )
        }
    )
}

/** The bottom bar's image (drawn by [InAppScreenComposables]' first lambda), above the navigation bar. */
@Composable
fun InAppBottomImage() {
    // Only the bottom inset is applied, so the 40dp image sits just above the navigation bar; with
    // a 48dp inset the slot is 88dp tall.
    Image(
        painter = painterResource(id = R.drawable.inapp_bottom_image),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
            .height(40.dp),
        contentScale = ContentScale.Crop
    )
}
