package com.zallenia.color.call.wallpaper.cool.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class CenterZoomLinearLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    val horizontalScrollEnabled = true // whether horizontal scrolling is allowed

    val centerZoneRatio = 0.90f // the centering zone ratio, 0.90 is 90% of the half width of the screen
    val scaleReduction = 0.15f // the maximum amount the scale of the children is reduced for the zoom effect, reached at the zone edge

    override fun canScrollHorizontally() = horizontalScrollEnabled && super.canScrollHorizontally()

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return if (orientation == HORIZONTAL) {
            // Scaling runs after the parent scroll so it uses the children's new positions.
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            val midpoint = width / 2f
            val d1 = centerZoneRatio * midpoint

            for (i in 0 until childCount) {
                val child = getChildAt(i)!!
                val childCenter = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
                // Clamping to d1 keeps every child outside the zone at the minimum scale, never
                // smaller.
                val d = min(d1, abs(midpoint - childCenter))
                // The scale falls linearly from 1 at the centre to 1 - scaleReduction at the zone
                // edge. Width 1000 gives midpoint 500 and d1 450; a child 225 px off centre gets
                // 0.925.
                val scale = 1f - scaleReduction * d / d1

                child.scaleX = scale
                child.scaleY = scale
            }
            scrolled
        } else 0
    }
}
