package app.util

/** A colour int as the "#RRGGBB" string the colour picker lists (alpha dropped). */
fun Int.colorFromInt(): String = String.format("#%06X", 0xFFFFFF and this)
