package geometry

import android.graphics.PointF
import android.graphics.RectF

/**
 * A labelled rectangle; regions sort by label.
 */
class Region(val label: Int, val rect: RectF) : Comparable<Region> {
    override fun compareTo(other: Region): Int = label.compareTo(other.label)

    companion object {
        /** Grows r so that it holds the point p. */
        fun expand(r: RectF, p: PointF) {
            r.left = minOf(r.left, p.x)
            r.top = minOf(r.top, p.y)
            r.right = maxOf(r.right, p.x)
            r.bottom = maxOf(r.bottom, p.y)
        }
    }
}
