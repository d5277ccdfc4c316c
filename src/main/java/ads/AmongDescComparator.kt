package ads

import java.util.Comparator

// Orders ad items by their among value, highest first.
internal class AmongDescComparator<T> : Comparator<AdItems.AdItem> {
    /**
     * Arguments are swapped so larger among values sort first; equal values compare as zero.
     */
    override fun compare(o1: AdItems.AdItem, o2: AdItems.AdItem): Int {
        return compareValues(o2.among, o1.among)
    }
}
