package app.util

/**
 * The code points (lower-case hex, as Integer.toHexString gives them) a text may consist of to
 * be shown as a large emoji: the emoji blocks, dingbats and symbols, with the joiner, the variation
 * selector and the skin-tone modifiers.
 */
object EmojiCodePoints {
    @JvmStatic
    val codePoints: Set<String> = HashSet<String>().apply {
        val ranges = listOf(
            0x1F300..0x1F5FF, 0x1F600..0x1F64F, 0x1F680..0x1F6FF, 0x1F900..0x1F9FF,
            0x1FA70..0x1FAFF, 0x2600..0x26FF, 0x2700..0x27BF, 0x1F1E6..0x1F1FF
        )
        // Entries use the Integer.toHexString form, lower case without leading zeros, e.g. 0x1F600
        // becomes 1f600.
        for (range in ranges) for (cp in range) add(Integer.toHexString(cp))
        add(Integer.toHexString(0x200D))
        add(Integer.toHexString(0xFE0F))
        // 0x2764 already lies inside 0x2700..0x27BF, and the set keeps one copy.
        add(Integer.toHexString(0x2764))
    }
}
