// Stand-in for com.xiaofeng.flowlayoutmanager.FlowLayoutManager, which no registry here serves.
// Lays items out left to right in rows, starting a new row when the next item does not fit the width
// or the row already holds maxItemsPerLine items; the rows scroll vertically.
package com.xiaofeng.flowlayoutmanager

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FlowLayoutManager : RecyclerView.LayoutManager() {
    private var maxItemsPerLine = Int.MAX_VALUE
    private var scrollOffset = 0
    private var contentBottom = 0

    /** LEFT is the only alignment: rows start at the left edge. */
    @Suppress("UNUSED_PARAMETER")
    fun setAlignment(alignment: Alignment): FlowLayoutManager = this

    fun maxItemsPerLine(max: Int): FlowLayoutManager {
        maxItemsPerLine = max
        requestLayout()
        return this
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        var inRow = 0
        // Every position is bound and laid out on each pass, off-screen ones included, and
        // scrolling only shifts these views. The library's manager recycles items that leave the
        // screen; this one never does.
        for (position in 0 until state.itemCount) {
            val child = recycler.getViewForPosition(position)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin
            if (inRow > 0 && (inRow >= maxItemsPerLine || x + w > right)) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
                inRow = 0
            }
            layoutDecoratedWithMargins(child, x, y - scrollOffset, x + w, y - scrollOffset + h)
            x += w
            rowHeight = maxOf(rowHeight, h)
            inRow++
        }
        contentBottom = y + rowHeight + paddingBottom
        val maxScroll = maxOf(0, contentBottom - height)
        if (scrollOffset > maxScroll) {
            offsetChildrenVertical(scrollOffset - maxScroll)
            scrollOffset = maxScroll
        }
    }

    override fun canScrollVertically() = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val delta = dy.coerceIn(-scrollOffset, maxOf(0, contentBottom - height) - scrollOffset)
        offsetChildrenVertical(-delta)
        scrollOffset += delta
        return delta
    }
}
