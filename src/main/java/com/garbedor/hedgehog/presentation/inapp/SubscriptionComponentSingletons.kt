/*
 * Holds preset composable lambdas for the subscription screen: a small bold section title, a plain
 * "Select Plan" row label, and three SubscriptionComponent renders with fixed price strings and
 * amounts.
 */
package com.garbedor.hedgehog.presentation.inapp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbedor.hedgehog.R
import app.theme.AppTheme

/**
 * Because this is an object, its properties are built once on first access, so each lambda is a
 * single shared instance.
 */
object SubscriptionComponentSingletons {
    /**
     * Uses fixed sample values and passes no onPlanClicked, so the component's default for that
     * parameter applies.
     */
    private val lambda3: @Composable () -> Unit = {
        SubscriptionComponent(
            sixMonthsPrice = "$8.99",
            sixMonthsAmount = 10_000_000,
            oneYearPrice = "$18.99",
            oneYearAmount = 15_000_000
        )
    }
    private val lambda4: @Composable () -> Unit = {
        SubscriptionComponent(
            sixMonthsPrice = "$8.99",
            sixMonthsAmount = 8_999_999,
            oneYearPrice = "$18.99",
            oneYearAmount = 1_899_999
        )
    }
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.in_app_screen_subscription_title),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = AppTheme.colors.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
    private val lambda5: @Composable () -> Unit = {
        SubscriptionComponent(
            sixMonthsPrice = "$8.99",
            sixMonthsAmount = 8_999_999,
            oneYearPrice = "$18.99",
            oneYearAmount = 1_899_999
        )
    }
    /**
     * The RowScope receiver means this can only be invoked inside a Row, and the label is a
     * literal rather than a string resource.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text("Select Plan")
    }
}
