/*
 * Composable lambdas kept as values on a singleton object, so each block exists as one instance
 * that can be passed around. The two public ones are item content for a lazy list. The private
 * ones each render SuggestionScreen with a default State and an empty submit handler.
 */
package com.garbedor.hedgehog.presentation.suggestion

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.garbedor.hedgehog.R
import app.theme.AppTheme

// Shared composable blocks of the suggestion screen and its previews
object SuggestionScreenSingletons {
    /**
     * A 50dp top gap, then a 100dp Lottie animation from a raw resource. It plays slightly slower
     * than normal at 0.9f and repeats Int.MAX_VALUE times, which in practice loops for as long as
     * it is shown. Nothing is drawn until the composition has loaded.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(50.dp))
        LottieAnimation(
            composition = rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.animation_suggestion)
            ).value,
            modifier = Modifier.size(100.dp),
            speed = 0.9f,
            iterations = Int.MAX_VALUE,
        )
    }

    /**
     * A centred secondary-colour label for the type choice, with a 5dp gap below it before the
     * next item.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.suggestion_type_label),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge,
        )
        Spacer(Modifier.height(5.dp))
    }

    /**
     * Leaves onBack out, so SuggestionScreen falls back to its default for it.
     */
    private val lambda3: @Composable () -> Unit = {
        SuggestionScreen(
            state = SuggestionViewModel.State(),
            onSubmit = { _, _ -> },
        )
    }

    /**
     * Same content as lambda3.
     */
    private val lambda4: @Composable () -> Unit = {
        SuggestionScreen(
            state = SuggestionViewModel.State(),
            onSubmit = { _, _ -> },
        )
    }

    /**
     * Same content as lambda3.
     */
    private val lambda5: @Composable () -> Unit = {
        SuggestionScreen(
            state = SuggestionViewModel.State(),
            onSubmit = { _, _ -> },
        )
    }
}
