package ads

import java.util.Comparator

// Orders ad items by their score, lowest first.
internal class ScoreComparator<T> : Comparator<AdItems.AdItem> {
    /**
     * Ascending by score; equal scores compare as zero, so a stable sort keeps their prior order.
     */
    override fun compare(o1: AdItems.AdItem, o2: AdItems.AdItem): Int {
        return compareValues(o1.score, o2.score)
    }
}
