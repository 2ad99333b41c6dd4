/*
 * Shows a swipeable onboarding flow whose background color follows the current page, with each
 * page turned in 3D as it is dragged, and a bottom bar holding a back button, a page indicator and
 * a forward button. OnboardingScreen keeps one PagerState and one coroutine scope and hands both
 * to goToPreviousPage and goToNextPage. Each of these either animates the shared pager by one page
 * or, at its end of the list, calls onFinish. Button labels and the actions read the same
 * currentPage, so they switch together at the first and last index.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import app.theme.AppTheme
import app.types.ui.OnboardingPage
import com.garbedor.hedgehog.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnboardingScreen(
    onFinish: () -> Unit = {},
) {
    // A single pager state drives the background, the page transforms, both button labels and the
    // indicator, so all of them update together when the page changes.
    val pagerState = rememberPagerState()
    // Scroll animations started from click handlers run in this scope, which is cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .background(colorResource(pages[pagerState.currentPage].backgroundRes))
            .fillMaxSize()
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            count = pages.size,
            modifier = Modifier.weight(1f),
            state = pagerState
        ) { page ->
            val pageOffset = abs(pagerState.currentPage - page + pagerState.currentPageOffset)

            // The pageOffset used below is this page's distance from the visible position, in
            // pages. With currentPage 1, currentPageOffset 0.25 and page 2, it is |1 - 2 + 0.25| =
            // 0.75.
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        // Scaling by density keeps the perspective of the rotation alike on
                        // screens of different density.
                        cameraDistance = 8 * density
                        // Clamping keeps pages more than one away at 90 degrees, edge-on. An
                        // offset of 0.75 gives 67.5 degrees.
                        rotationY = lerp(0f, 90f, pageOffset.coerceIn(0f, 1f))
                        // Pages fade toward half opacity as they turn. An offset of 0.75 gives
                        // 0.625.
                        alpha = lerp(1f, 0.5f, pageOffset.coerceIn(0f, 1f))
                    }
                    .padding(horizontal = 40.dp)
                    .fillMaxSize()
            ) {
                OnboardingPageContent(pages[page])
            }
        }

        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Previous button
            Column(modifier = Modifier.weight(0.33f).fillMaxWidth(), horizontalAlignment = Alignment.Start) {
                // On page 0 the label changes because goToPreviousPage calls onFinish there
                // instead of scrolling.
                val previous = if (pagerState.currentPage == 0) R.string.lateron else R.string.previous
                TextButton(
                    onClick = {
                        goToPreviousPage(pagerState, scope, onFinish)
                    }
                ) {
                    Text(
                        color = AppTheme.colors.primary,
                        text = stringResource(previous),
                        style = AppTheme.typography.primaryButtonText,
                    )
                }
            }

            // Progress indicator
            Box(
                modifier = Modifier.fillMaxWidth().weight(0.33f),
                contentAlignment = Alignment.Center
            ) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    pageCount = pages.size,
                    activeColor = AppTheme.colors.primary,
                    inactiveColor = AppTheme.colors.primary.copy(alpha = 0.5f),
                )
            }

            // Next button in the bottom right
            Column(modifier = Modifier.weight(0.33f).fillMaxWidth(), horizontalAlignment = Alignment.End) {
                // On the last index the label changes because goToNextPage calls onFinish there.
                val next = if (pagerState.currentPage == pages.size - 1) R.string.finish else R.string.next
                TextButton(
                    onClick = { goToNextPage(pagerState, pages, scope, onFinish) }
                ) {
                    Text(
                        color = AppTheme.colors.primary,
                        style = AppTheme.typography.primaryButtonText,
                        text = stringResource(next),
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
private fun goToPreviousPage(pagerState: PagerState, scope: CoroutineScope, onFinish: () -> Unit) {
    if (pagerState.currentPage > 0) {
        scope.launch {
            // The target is read from currentPage when the coroutine runs.
            pagerState.animateScrollToPage(pagerState.currentPage - 1)
        }
    } else {
        // Leaving from the first page ends onboarding through the same callback as finishing on
        // the last page.
        onFinish()
    }
}

@OptIn(ExperimentalPagerApi::class)
private fun goToNextPage(
    pagerState: PagerState,
    pages: List<OnboardingPage>,
    scope: CoroutineScope,
    onFinish: () -> Unit
) {
    // With three pages, indices 0 and 1 scroll forward and index 2 calls onFinish.
    if (pagerState.currentPage < pages.size - 1) {
        scope.launch {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    } else {
        onFinish()
    }
}
