package emoji

import com.faketextmessage.waprank.R

/**
 * One drawable per chat.model.Reaction, in the enum's order (Like, Love, Haha, Wow, Crying, Pray).
 */
val emojiResIds: List<Int> = listOf(
    R.drawable.ic_emoji_like,
    R.drawable.ic_emoji_love,
    R.drawable.ic_emoji_haha,
    R.drawable.ic_emoji_wow,
    R.drawable.ic_emoji_crying,
    R.drawable.ic_emoji_pray
)
