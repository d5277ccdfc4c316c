/*
 * Defines the ad item record that the two comparators sort, by among value or by score.
 */
package ads

import com.ixbevia.nextlibabc.data.model.AdType

object AdItems {
    class AdItem(val adType: AdType, val among: Int, var curCount: Int) {
        /**
         * Score is left out of equals, hashCode and toString, so two items that differ only in
         * score compare equal and hash alike.
         */
        var score: Float = 0f

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdItem) return false

            if (adType != other.adType) return false
            if (among != other.among) return false

            return curCount == other.curCount
        }

        override fun hashCode(): Int {
            var result = adType.hashCode()
            result = 31 * result + among
            result = 31 * result + curCount
            return result
        }

        override fun toString(): String {
            return "AdItem(adType=$adType, among=$among, curCount=$curCount)"
        }
    }
}
