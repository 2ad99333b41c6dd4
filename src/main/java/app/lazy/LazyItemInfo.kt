/*
 * Adapts a Compose lazy list item to the snapping library's item info by reading offset, index and
 * size from it on every access.
 */
package app.lazy

import androidx.compose.foundation.lazy.LazyListItemInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo as SnapItemInfo

internal class LazyItemInfo(private val lazyListItem: LazyListItemInfo) : SnapItemInfo() {
    override val offset: Int
        get() = lazyListItem.offset
    override val index: Int
        get() = lazyListItem.index

    override val size: Int
        get() = lazyListItem.size
}
