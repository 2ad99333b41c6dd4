/*
 * Composable helpers that build fling behaviors for a lazy list. The first remembers a snapping
 * fling behavior keyed on the list state and alignment. The second wraps that behavior with a
 * chooser that picks a target index for each fling.
 */
package app.lazy

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun rememberSnapFlingBehavior(
    lazyListState: LazyListState,
    snapPosition: (LazyListSnapLayoutInfo, SnapItemInfo) -> Int = SnapAlignments.centerAlignment,
    snapOffset: Dp = 0.dp
): SnapFlingBehavior {
    // The behavior is rebuilt only when lazyListState or snapPosition changes. Passing a new
    // lambda on every composition would defeat the remember.
    val snapFlingBehavior = remember(lazyListState, snapPosition) {
        app.lazy.SnapFlingBehavior(lazyListState, snapPosition)
    }

    // Runs on every recomposition, so density or snapOffset changes take effect without rebuilding
    // the behavior; for example, 8.dp at density 2 gives 16 px.
    snapFlingBehavior.snapOffset = with(LocalDensity.current) { snapOffset.roundToPx() }

    return snapFlingBehavior

}

@Composable
fun rememberSnapFlingBehaviorWithIndex(
    lazyListState: LazyListState,
    snapPosition: (LazyListSnapLayoutInfo, SnapItemInfo) -> Int = SnapAlignments.centerAlignment,
    snapOffset: Dp = 0.dp,
    snapDecay: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    snapAnimation: AnimationSpec<Float> = FlingDefaults.animationSpec,
    snapIndex: (LazyListSnapLayoutInfo, Int, Int) -> Int
): SnapIndexFlingBehavior {
    // The index wrapper builds on this remembered behavior, so it shares its snap offset and
    // alignment.
    val snapBehavior = rememberSnapFlingBehavior(lazyListState, snapPosition, snapOffset)

    return app.lazy.SnapFling.create(
        snapBehavior = snapBehavior,
        snapIndex = snapIndex,
        snapDecay = snapDecay,
        snapAnimation = snapAnimation
    )
}
