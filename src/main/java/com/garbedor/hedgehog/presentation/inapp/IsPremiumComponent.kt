/*
 * Renders the screen shown once premium is active: a looping animation, a title and description,
 * an optional card of purchase details, and a closing message held at the bottom.
 * IsPremiumComponent chooses which detail rows to show from the nullable ProductInfoData fields
 * and the purchase token, and passes each one to PurchaseDetailRow. Each row copies its own label
 * and value to the system clipboard when tapped. Nothing is stored here, so every recomposition
 * rebuilds the screen from the parameters alone.
 */
package com.garbedor.hedgehog.presentation.inapp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.ReceiptLong
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.domain.models.ProductInfoData

@Composable
fun IsPremiumComponent(
    modifier: Modifier = Modifier,
    productInfoData: ProductInfoData?,
    purchaseToken: String?
) {
    // The caller's modifier comes first, and fillMaxSize, background and padding are chained after
    // it. Top padding is left at zero, so the animation starts at the very top of the column.
    Column(
        modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface)
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // rememberLottieComposition loads the raw resource over time and gives null until loading
        // finishes. While it is null, LottieAnimation draws nothing but still takes up its 240dp
        // box.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.premium_active))
        // IterateForever loops with no end, and a speed of 0.7f plays the animation at 70 percent
        // of its authored rate.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(240.dp),
            iterations = LottieConstants.IterateForever,
            speed = 0.7f
        )

        Text(
            text = stringResource(R.string.premium_unlocked),
            color = AppTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        )

        Text(
            text = stringResource(R.string.premium_features_description),
            color = AppTheme.colors.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(vertical = 16.dp)
        )

        // The card appears when at least one input is non-null. If productInfoData is non-null but
        // its orderId, productId and autoRenewing are all null, and there is no token, the card is
        // drawn with no rows.
        if (productInfoData != null || purchaseToken != null) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surfaceVariant),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                // spacedBy(16.dp) only adds gaps between rows that are actually emitted, so a
                // skipped null field leaves no blank space.
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Order ID
                    productInfoData?.orderId?.let { orderId ->
                        PurchaseDetailRow(
                            icon = Icons.Filled.ReceiptLong,
                            label = stringResource(R.string.order_id),
                            value = orderId
                        )
                    }

                    // Product ID
                    productInfoData?.productId?.let { productId ->
                        PurchaseDetailRow(
                            icon = Icons.Filled.ShoppingCart,
                            label = stringResource(R.string.product_id),
                            value = productId
                        )
                    }

                    // Auto Renewing
                    productInfoData?.autoRenewing?.let { autoRenewing ->
                        PurchaseDetailRow(
                            icon = Icons.Filled.Repeat,
                            label = stringResource(R.string.auto_renewal),
                            value = if (autoRenewing) "Enabled" else "Disabled"
                        )
                    }

                    // Purchase Token
                    purchaseToken?.let { token ->
                        PurchaseDetailRow(
                            icon = Icons.Filled.Key,
                            label = stringResource(R.string.purchase_token),
                            value = token
                        )
                    }
                }
            }
        }

        // Inside a column made bounded by fillMaxSize, the weighted Spacer takes all leftover
        // height. This pushes the final message to the bottom whether or not the card is shown.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(R.string.premium_message),
            color = AppTheme.colors.onSurfaceVariant.copy(alpha = 0.8f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp)
        )
    }
}

/**
 * The label is used twice: once as visible caption text and once as the ClipData label when the
 * row's value is copied.
 */
@Composable
private fun PurchaseDetailRow(
    icon: ImageVector,
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // newPlainText wraps the value as a plain text clip, and setPrimaryClip replaces whatever the
    // clipboard held before.
    fun copyToClipboard(label: String, text: String, clipboardManager: ClipboardManager) {
        val clip = ClipData.newPlainText(label, text)
        clipboardManager.setPrimaryClip(clip)
    }

    val context = LocalContext.current
    // The clipboard service is looked up again on every recomposition of the row, because it is
    // not wrapped in remember.
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // The whole row is clickable and copies the shown string. For example, tapping the
                // auto-renewal row copies the text Enabled or Disabled, not a boolean.
                copyToClipboard(label, value, clipboardManager)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 40dp circle minus 8dp of padding on each side leaves 24dp, which matches the icon's
        // size, so the icon fills the inner area exactly.
        Surface(
            modifier = Modifier.size(40.dp),
            shape = CircleShape,
            color = AppTheme.colors.onSurface.copy(alpha = 0.1f)
        ) {
            // contentDescription is null, so accessibility services skip the icon and read only
            // the label and value texts.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .size(24.dp),
                tint = AppTheme.colors.primary
            )
        }

        // weight(1f) gives the text column the width left after the 40dp circle and the 16dp start
        // padding. Long values such as a purchase token then wrap inside the row instead of
        // running past it.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
        ) {
            Text(
                text = label,
                color = AppTheme.colors.primary.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = value,
                color = AppTheme.colors.primary,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}
