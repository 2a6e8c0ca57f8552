/*
 * Keeps one header view outside the list, binds it to the section of the topmost visible row on
 * every frame and paints it over the rows in onDrawOver. getHeader reuses the cached view or
 * inflates a new one, and fixLayoutSize gives it a size. getChildInContact finds the row under the
 * header's bottom edge, which decides whether the next section's header is pushing it. headerView
 * and headerLayout are the only state, and they always change together.
 */
package click.to.chat.onedial.itemDecorator

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the section under the top of the list over the list, so the day label stays
 * in view while its rows scroll. When the next section's header reaches it, the drawn header is
 * pushed up with it. It draws only while the list shows the adapter it was made for (listener), so
 * a list that swaps adapters can carry one decoration per adapter.
 */
class StickyHeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {
    /**
     * The cached header, reused across frames and bound again on each draw, so it holds whichever
     * section was drawn last.
     */
    private var headerView: View? = null
    /**
     * The layout id the cached view was inflated from. It is 0 before the first inflate, and the
     * null headerView forces inflation then anyway.
     */
    private var headerLayout = 0

    interface StickyHeaderInterface {
        /**
         * The adapter position of the header row of the section holding itemPosition.
         */
        fun getHeaderPositionForItem(itemPosition: Int): Int

        fun getHeaderLayout(headerPosition: Int): Int

        fun bindHeaderData(header: View, headerPosition: Int)

        fun isHeader(itemPosition: Int): Boolean
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter ?: return
        // An identity check: the listener must be the very adapter object attached, so any other
        // adapter on the same list draws no header.
        if (adapter !== listener || adapter.itemCount == 0) return
        // Child 0 is the topmost laid-out row. Its adapter position can be NO_POSITION (-1) while
        // the list changes, and the range check below rejects that.
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition !in 0 until adapter.itemCount) return

        val headerPosition = listener.getHeaderPositionForItem(topPosition)
        if (headerPosition !in 0 until adapter.itemCount) return
        val header = getHeader(parent, headerPosition)
        // Binding comes before measuring because bound text can change the header's height, and
        // the contact test and offset both use that height.
        listener.bindHeaderData(header, headerPosition)
        fixLayoutSize(parent, header)

        // With clipToPadding the visible area starts below the top padding, so the header rests
        // there; otherwise it rests at 0.
        val top = if (parent.clipToPadding) parent.paddingTop else 0
        // Example: with top 0 and a header 48 px tall, this looks for the row covering y=48.
        val childInContact = getChildInContact(parent, top + header.height)
        val contactPosition = childInContact?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        // The header is pushed only when the row in contact is another section's header. Example:
        // header height 48 and next header top at 30 give offset 30-48 = -18, so 18 px of the
        // header slide off the top.
        val offset = if (contactPosition in 0 until adapter.itemCount && contactPosition != headerPosition &&
            listener.isHeader(contactPosition)
        ) {
            // The next header pushes this one up.
            childInContact!!.top - header.height
        } else {
            top
        }
        // save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        c.save()
        // Shifting by paddingLeft lines the header up with the inner width it was measured to.
        c.translate(parent.paddingLeft.toFloat(), offset.toFloat())
        header.draw(c)
        c.restore()
    }

    /**
     * One header view is kept and inflated again only when the layout changes.
     */
    private fun getHeader(parent: RecyclerView, headerPosition: Int): View {
        val layout = listener.getHeaderLayout(headerPosition)
        val current = headerView
        // The same layout id reuses the view; a section with a different layout replaces the
        // cache.
        if (current != null && layout == headerLayout) return current
        // Passing parent with false gives the view layout params without attaching it, so it never
        // becomes a list row and is only drawn by hand.
        val header = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        headerView = header
        headerLayout = layout
        return header
    }

    /**
     * Measures the header to the list's inner width and its own height, and lays it out at 0,0.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // An UNSPECIFIED height lets a wrap_content header take its natural height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        // The fallback params, used when the view has none, are match width and wrap height.
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Subtracting horizontal padding makes a MATCH_PARENT header exactly as wide as the list's
        // content area.
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, lp.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, lp.height)
        view.measure(childWidthSpec, childHeightSpec)
        // Laying out at 0,0 gives the view bounds to draw in; its place on screen comes from the
        // canvas translation.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /**
     * The child that spans the y coordinate contactPoint, if any.
     */
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Top is inclusive and bottom exclusive, so a row ending exactly at contactPoint is
            // not in contact and the row starting there is.
            if (child.bottom > contactPoint && child.top <= contactPoint) return child
        }
        return null
    }
}
