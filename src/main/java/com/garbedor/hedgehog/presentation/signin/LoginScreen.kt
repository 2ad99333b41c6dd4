/*
 * Draws a stateless sign-in screen from the given state, with every click handed back to the
 * caller through the callbacks. A header with a back action sits above a scrolling column holding
 * a one-shot animation, a title and the account info. Two action buttons and a decorative strip
 * sit in the bottom bar. Only state.user is read: whether it is null picks the sign-in label and
 * feeds AccountInfo, and its email is shown when present.
 */
package com.garbedor.hedgehog.presentation.signin

import account.AccountInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ActionButton
import buttons.ButtonSize
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.garbedor.hedgehog.R
import app.theme.AppTheme
import presentation.component.header.GenericHeaderComponent

/**
 * The state type comes from SignInViewModel2, and only its user field matters here. All three
 * callbacks default to no-ops, so a preview or test can call this with just a state.
 */
@Composable
fun LoginScreen(
    state: SignInViewModel2.State,
    onBackClick: () -> Unit = {},
    onContinueClick: () -> Unit = {},
    onSignInClick: () -> Unit = {}
) {
    // onBackClick goes to the top bar and is not used by any bottom button.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            GenericHeaderComponent(R.string.log_in_type, onBackClick)
        },
        bottomBar = {
            Column {
                // The fixed spacers set the bottom bar's rhythm: 10dp above each button, then 15dp
                // before the decorative image.
                Spacer(modifier = Modifier.height(10.dp))
                // The label changes once a user is already signed in
                ActionButton(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    icon = R.drawable.ic_log_in,
                    text = if (state.user != null) R.string.log_in_given_name else R.string.log_in,
                    size = ButtonSize.Medium,
                    onClick = onSignInClick
                )
                Spacer(modifier = Modifier.height(10.dp))
                // No size is passed here, so this button uses ActionButton's default size, unlike
                // the Medium sign-in button above it.
                ActionButton(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    icon = R.drawable.ic_copy_down,
                    text = R.string.log_in_copy_down,
                    onClick = onContinueClick
                )
                Spacer(modifier = Modifier.height(15.dp))
                // FillBounds stretches the drawable to the full width and exactly 40dp high
                // without keeping its aspect ratio, so on wider screens it is distorted rather
                // than cropped.
                Image(
                    painter = painterResource(R.drawable.bg_bottom),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
        },
        containerColor = AppTheme.colors.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Spacers add to the column's spacedBy(5.dp) gaps rather than replacing them. For
            // example, the 15dp spacer below the title gives 5 + 15 + 5 = 25dp between the title
            // and AccountInfo.
            Spacer(modifier = Modifier.height(60.dp))
            // rememberLottieComposition loads asynchronously, and .value is null until it
            // finishes, so this 100dp area stays empty at first. iterations = 1 plays the
            // animation once, at 0.9 times normal speed.
            LottieAnimation(
                composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.login_animation)).value,
                modifier = Modifier.size(100.dp),
                speed = 0.9f,
                iterations = 1
            )
            Text(
                text = stringResource(id = R.string.log_in_header),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Both arguments come from the same nullable user: false with a null email when nobody
            // is signed in, true with the user's email otherwise.
            AccountInfo(state.user != null, state.user?.email)
            Spacer(modifier = Modifier.height(5.dp))
        }
        // This image is not given paddingValues. Its position comes only from the fixed 56dp top
        // padding, not from the header's measured height.
        Image(
            painter = painterResource(R.drawable.bg_content),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 56.dp)
                .fillMaxWidth()
                .height(60.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}
