package de

/**
 * Row of the InvalidNameDb table: one blacklisted (lowercased) name.
 */
data class InvalidNameDb(@JvmField var name: String) {
    @JvmField
    var id: Long? = null
}
