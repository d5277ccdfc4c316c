package app.viewmodel2

import android.graphics.PointF
import android.graphics.RectF
import geometry.PointTransform
import geometry.Region
import kotlin.math.min

/**
 *  List of Regions
 */
class RegionList (
    val regions: ArrayList<Region> = ArrayList()
)  {
    /* Sort the regions in place and return the first n of them,
       each mapped through pt */
    fun mapFirst (
        n: Int,
        pt: PointTransform
    ) : List<RectF> {
        val al = ArrayList<RectF>()
        // Sorts the shared regions list itself, so callers see the new order afterwards.
        regions.sort()
        for (rgn in regions) {
            al.add(pt.mapRect(rgn.label, rgn.rect))
        }
        // n above the list size is clamped; a negative n throws. The result is a view of al.
        return al.subList(0, min(n,al.size))
    }

    /* Return a copy whose regions are the bounding boxes of the
       original corners transformed by pt */
    fun transform(
        pt: PointTransform
    ) : RegionList {

        val newregions = ArrayList<Region>()
        // An empty list gives an empty copy; labels are kept.
        for (rgn in regions) {
            // Bounding box of the transformed corners
            val outr = RectF(Float.MAX_VALUE,Float.MAX_VALUE,-Float.MAX_VALUE,-Float.MAX_VALUE)
            // All four corners are needed because under rotation any corner may become the
            // extreme; a unit square turned 45 degrees gives a box about 1.41 wide.
            var v = PointF()         // Current vertex
            v.set(rgn.rect.left,rgn.rect.top)
            v = pt.transformPoint(v)
            Region.expand(outr,v)
            v.set(rgn.rect.right,rgn.rect.top)
            v = pt.transformPoint(v)
            Region.expand(outr,v)
            v.set(rgn.rect.right,rgn.rect.bottom)
            v = pt.transformPoint(v)
            Region.expand(outr,v)
            v.set(rgn.rect.left,rgn.rect.bottom)
            Region.expand(outr,pt.transformPoint(v))
            newregions.add(Region(rgn.label,outr))
        }
        return RegionList(newregions)
    }
}
