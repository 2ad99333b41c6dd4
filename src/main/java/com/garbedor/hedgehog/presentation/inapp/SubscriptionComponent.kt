/*
 * Draws a subscription offer screen in Compose: a header label, one benefit row, a support note,
 * then a six-month card and a yearly card. Each card shows the price text the caller passes in
 * unchanged. The numeric amounts are used only to work out the savings line on the yearly card.
 * Tapping a card or its button reports the chosen BillingPeriod through onPlanClicked. The
 * component holds no state of its own, so it redraws entirely from its parameters.
 */
package com.garbedor.hedgehog.presentation.inapp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbedor.hedgehog.R
import app.theme.AppTheme
import java.util.Locale

/**
 * Shows one benefit as an icon in a tinted circle followed by bold text. The icon's 8dp padding on
 * each side plus its 24dp size adds up to 40dp (8 + 24 + 8), so it exactly fills the 40dp circle.
 */
@Composable
private fun PremiumBenefit(
    icon: ImageVector,
    text: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The circle uses the primary color at 10% alpha, a pale tint behind an icon drawn in full
        // primary.
        Surface(
            modifier = Modifier.size(40.dp),
            shape = CircleShape,
            color = AppTheme.colors.primary.copy(alpha = 0.1f)
        ) {
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .size(24.dp),
                tint = AppTheme.colors.primary
            )
        }

        // The 32dp end padding keeps long benefit text clear of the row's right edge when it
        // wraps.
        Text(
            text = text,
            color = AppTheme.colors.accent,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp,
            modifier = Modifier.padding(start = 16.dp, end = 32.dp)
        )
    }
}

/**
 * Lays out one plan card in this order: an optional badge, the title, the price row, one
 * check-marked row per feature, and a Subscribe button. An empty features list simply adds no
 * rows.
 */
@Composable
private fun SubscriptionCard(
    modifier: Modifier = Modifier,
    title: String,
    price: String,
    period: String,
    features: List<String>,
    highlighted: Boolean = false,
    onClick: () -> Unit
) {
    // Highlighted cards get a different container color, and their title switches from textPrimary
    // to primary.
    val cardColors = if (highlighted) {
        CardDefaults.cardColors(containerColor = AppTheme.colors.highlightedCard)
    } else {
        CardDefaults.cardColors(containerColor = AppTheme.colors.card)
    }
    // The card is clickable and the button also calls onClick, so a tap on either fires the same
    // selection.
    Card(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth(),
        shape = AppTheme.shapes.card,
        colors = cardColors,
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // The accent-colored surface is drawn only on highlighted cards.
            if (highlighted) {
                Surface(
                    modifier = Modifier.padding(bottom = 8.dp),
                    shape = AppTheme.shapes.card,
                    color = AppTheme.colors.accent
                ) {
                    Text(text = "")
                }
            }

            Text(
                text = title,
                color = if (highlighted) AppTheme.colors.primary else AppTheme.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )

            // Bottom alignment, together with the 4dp bottom padding on the period text, lines up
            // the 16sp period with the lower edge of the 32sp price.
            Row(
                modifier = Modifier.padding(vertical = 8.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = price,
                    color = AppTheme.colors.primary,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The period is shown with a leading slash, so a price "9.99" with period "year"
                // reads "9.99/year".
                Text(
                    text = "/$period",
                    color = AppTheme.colors.textSecondary,
                    fontSize = 16.sp,
                    modifier = Modifier.padding(start = 4.dp, bottom = 4.dp)
                )
            }

            // Features
            features.forEach { feature ->
                Row(
                    modifier = Modifier.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = AppTheme.colors.accent
                    )
                    Text(
                        text = feature,
                        color = AppTheme.colors.textSecondary,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }

            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colors.accent,
                    contentColor = AppTheme.colors.card
                )
            ) {
                Text(text = "Subscribe")
            }
        }
    }
}

/**
 * Only the Long amounts feed the savings calculation; the price Strings are shown as given. The
 * yearly card is always the highlighted one. onPlanClicked defaults to a no-op, so the screen can
 * be shown without handling selection.
 */
@Composable
fun SubscriptionComponent(
    modifier: Modifier = Modifier,
    sixMonthsPrice: String,
    sixMonthsAmount: Long,
    oneYearPrice: String,
    oneYearAmount: Long,
    onPlanClicked: (BillingPeriod) -> Unit = {}
) {
    // Fills the whole available space with the background color; the 20dp padding is applied after
    // the background, so the color also covers the padded margin.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.membership_card_label_text),
            color = AppTheme.colors.textSecondary,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 8.dp, bottom = 20.dp)
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            PremiumBenefit(
                icon = Icons.Filled.Check,
                text = stringResource(R.string.membership_card_benefits)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.colors.accent
            )
            Text(
                text = stringResource(R.string.membership_card_us_support),
                color = AppTheme.colors.textSecondary,
                fontSize = 13.sp,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
        // The six-month card is not highlighted and has no savings line. Its onClick reports
        // SEMI_ANNUAL.
        SubscriptionCard(
            title = stringResource(R.string.title_semi_annual),
            price = sixMonthsPrice,
            period = stringResource(R.string.subscription_period_semi_annual),
            features = listOf(
                "Full access to all features",
                "Cancel anytime"
            ),
            highlighted = false,
            onClick = { selectSemiAnnualPlan(onPlanClicked) },
            modifier = Modifier.padding(bottom = 16.dp)
        )

        // The savings text is computed from the raw amounts on every recomposition, using the
        // six-month amount as the baseline.
        SubscriptionCard(
            title = stringResource(R.string.yearly),
            price = oneYearPrice,
            period = stringResource(R.string.year),
            features = listOf(
                "Full access to all features",
                "Save ${formatSavingsPercent(sixMonthsAmount, oneYearAmount)}",
                "Cancel anytime"
            ),
            highlighted = true,
            onClick = { selectAnnualPlan(onPlanClicked) }
        )
    }
}

/**
 * Maps a tap on the six-month card to BillingPeriod.SEMI_ANNUAL.
 */
private fun selectSemiAnnualPlan(onPlanClicked: (BillingPeriod) -> Unit) {
    onPlanClicked.invoke(BillingPeriod.SEMI_ANNUAL)
}

/**
 * Maps a tap on the yearly card to BillingPeriod.ANNUAL.
 */
private fun selectAnnualPlan(onPlanClicked: (BillingPeriod) -> Unit) {
    onPlanClicked.invoke(BillingPeriod.ANNUAL)
}

/**
 * Builds the savings label for the yearly card. Doubling the six-month amount gives a year's
 * cost on the six-month plan. Example: 3000 and 5000
 * give (6000 - 5000) / 6000 = 16.67, shown as "16.7%".
 */
private fun formatSavingsPercent(
    sixMonthsAmount: Long,
    oneYearAmount: Long
): String {
    // Guards the division below; without it a zero six-month amount would divide by zero.
    if (sixMonthsAmount == 0L) return ""

    val yearOnSixMonthsPlan = sixMonthsAmount * 2

    // If oneYearAmount is more than twice the six-month amount, the result is negative. For example,
    // 3000 and 7000 give "-16.7%".
    val savingsFraction = (yearOnSixMonthsPlan - oneYearAmount).toDouble() / yearOnSixMonthsPlan

    // Scales the fraction to a percentage, so 0.1667 becomes 16.67.
    val savingsPercent = savingsFraction * 100

    // Whole percentages drop the decimal: 3000 and 4500 give 25.0, shown as "25%". Any remainder,
    // including a negative one such as -16.67, goes to the one-decimal branch, where %.1f rounds
    // 16.666… to 16.7. Locale.UK fixes the decimal separator as a dot whatever the device locale
    // is.
    return if (savingsPercent % 1.0 == 0.0) {
        "${savingsPercent.toInt()}%"
    } else {
        "%.1f%%".format(Locale.UK, savingsPercent)
    }
}
