package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences ("xmas_pref", the file MainActivity reads Key_DarkMode from): policy
 * consent, wallpaper, avatar, message title, auto-reply and the guide flags.
 */
class Contact(val context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /** Stores a Boolean, Int, Long, Float or String under key; null removes the key. */
    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun putString(key: String, value: String?) = put(key, value)

    fun putBoolean(key: String, value: Boolean) = put(key, value)

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun getBooleanValue(key: String): Boolean = getBoolean(key)

    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    /** The title the user gave the chat list (Key_MessageTitle). */
    fun getChatTitle(): String = getString(KEY_MESSAGE_TITLE, DEFAULT_TITLE)

    fun loadValue(): String = getChatTitle()

    fun getName(): String = getChatTitle()

    val name: String @JvmName("nameValue") get() = getChatTitle()

    fun displayName(): String = getChatTitle()

    fun getTitle(): String = getChatTitle()

    fun inviteText(): String = getChatTitle()

    /** The user's own avatar path or URL (Key_Avatar), "" when none is set. */
    fun avatarUrl(): String = getString(KEY_AVATAR, "")

    fun isGuideShown(guide: Int): Boolean = getBoolean(KEY_GUIDE + guide)

    fun isFlagSet(guide: Int): Boolean = isGuideShown(guide)

    fun setGuideShown(guide: Int) = put(KEY_GUIDE + guide, true)

    fun setGuideState(guide: Int) = setGuideShown(guide)

    companion object {
        const val PREF_NAME = "xmas_pref"
        const val KEY_MESSAGE_TITLE = "Key_MessageTitle"
        const val KEY_AVATAR = "Key_Avatar"
        const val KEY_GUIDE = "Key_Guide_"
        const val DEFAULT_TITLE = "Chats"
    }
}
