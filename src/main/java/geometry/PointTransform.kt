package geometry

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

/**
 * A point transform held as a matrix: maps points and the rectangles of labelled regions.
 */
open class PointTransform(val matrix: Matrix = Matrix()) {
    open fun transformPoint(p: PointF): PointF {
        val pts = floatArrayOf(p.x, p.y)
        matrix.mapPoints(pts)
        return PointF(pts[0], pts[1])
    }

    /** The bounding box of rect under the transform; the label does not change the mapping. */
    open fun mapRect(label: Int, rect: RectF): RectF {
        val out = RectF()
        matrix.mapRect(out, rect)
        return out
    }
}
