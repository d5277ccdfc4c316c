package app.chat

import android.graphics.Bitmap
import com.jalmelia.fakeimess.app.PrankApp
import kotlinx.coroutines.flow.b_2

/**
 * Prank-specific data operations, with templates and backgrounds exposed as flows.
 */
interface PrankDataSource {
    fun saveBitmap(app: PrankApp, bitmap: Bitmap): b_2
    fun loadContacts(app: PrankApp, contacts: List<*>?): b_2
    val chatTemplates: b_2
    fun saveChatMessages(sourceId: Long, messages: ArrayList<*>?): b_2
    val backgrounds: b_2
    fun saveChats(chatModels: ArrayList<*>?): b_2
    fun setFirstLaunch(firstLaunch: Boolean): b_2
}
