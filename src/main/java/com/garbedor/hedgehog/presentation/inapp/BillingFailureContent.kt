/*
 * Lays out a billing failure as a centred column: the message for the given BillingError, then two
 * buttons. Each button hands an IssueType to onAction, which decides what happens.
 */
package com.garbedor.hedgehog.presentation.inapp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import com.garbedor.hedgehog.R

/**
 * The billing failure view: the error's message, a retry button and a close button.
 */
@Composable
fun BillingFailureContent(
    error: BillingError,
    onAction: (IssueType) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The message comes from the enum's string resource, so a new BillingError needs only its
        // own entry to show here.
        Text(
            text = stringResource(error.message),
            color = AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        // Retry sends the error's own retry value, RETRY or RETRY_PAYMENT, so one button serves
        // both kinds of failure.
        Button(
            onClick = { onAction(error.retry) },
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.accent,
                contentColor = AppTheme.colors.onAccent
            )
        ) {
            Text(text = stringResource(R.string.store_retry))
        }
        // The close button reports CONTACT_SUPPORT for every error, so what closing does rests
        // with onAction.
        TextButton(onClick = { onAction(IssueType.CONTACT_SUPPORT) }) {
            Text(text = stringResource(R.string.store_close), color = AppTheme.colors.textSecondary)
        }
    }
}
