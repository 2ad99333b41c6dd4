/*
 * Each function maps a layout and an item to the pixel offset where the item snaps.
 */
package app.lazy

object SnapAlignments {
    val startAlignment =
        { layout: LazyListSnapLayoutInfo, _: SnapItemInfo -> layout.startOffset }

    /**
     * Centers the item: with start 0, end 1000 and size 200, (1000 - 0 - 200) / 2 gives 400.
     */
    val centerAlignment =
        { layout: LazyListSnapLayoutInfo, item: SnapItemInfo ->
            layout.startOffset + (layout.endOffset - layout.startOffset - item.size) / 2
        }

    private val endAlignment =
        { layout: LazyListSnapLayoutInfo, item: SnapItemInfo ->
            layout.endOffset - item.size
        }
}
