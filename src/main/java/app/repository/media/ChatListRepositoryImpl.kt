/*
 * Supplies chat-list data as cold flows whose work runs on the injected dispatcher. Every public
 * method except insertBlackList wraps a helper that receives the flow collector and emits into it.
 * The blacklist import is built inline: it reads a JSON asset, passes its "data" string through
 * PayloadDecoder and reads data_apps.black_list from the result. It then lowercases each entry,
 * replaces the stored name list and emits Success(true), or emits Error(null).
 */
package app.repository.media

import android.content.Context
import app.chat.ChatModelSource
import app.result.Resource
import codec.PayloadDecoder
import com.google.gson.Gson
import com.jalmelia.fakeimess.app.PrankApp
import com.tormetix.data.source.local.dp.AppDatabase
import com.tormetix.model.local.ChatModel
import de.InvalidNameDb
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mapping.EntityMapper
import org.json.JSONObject
import java.io.IOException

class ChatListRepositoryImpl(
    app: PrankApp,
    val mapper: EntityMapper,
    val database: AppDatabase,
    val dispatcher: CoroutineDispatcher,
    val gson: Gson
) : ChatModelSource {

    /**
     * The PrankApp instance is assigned directly as the Context; here it is read only by the
     * blacklist import to open assets.
     */
    val context: Context = app

    /**
     * Cold flow: nothing is read or written until it is collected, and each collection repeats the
     * whole import.
     */
    private fun executeInsertBlackList(): Flow<Resource<Boolean>> = flow {

        val jsonString: String? = try {
            val inputStream = context.assets.open("name/name.json")
            // The buffer is sized from available() and filled by a single read call, then decoded
            // as UTF-8.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8)
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            null
        }

        // A missing or unreadable asset ends the flow with one Error and no database change.
        if (jsonString == null) {
            emit(Resource.Error(null))
            return@flow
        }

        // This parse sits outside the try, so malformed asset JSON throws to the collector instead
        // of emitting Error.
        val json = JSONObject(jsonString)
        try {
            val data = json.optString("data")
            val text = PayloadDecoder.decode(data)

            // Lấy data_apps
            val dataObj = JSONObject(text).optJSONObject("data_apps")
            if (dataObj == null) {
                emit(Resource.Error(null))
                return@flow
            }

            // Lấy black_list
            val array = dataObj.optJSONArray("black_list")
            // A null or empty array falls through to the final Error emit and leaves the stored
            // names untouched.
            if (array != null && array.length() > 0) {
                // Map danh sách tên xuống lowercase
                val names = arrayListOf<InvalidNameDb>()
                for (i in 0 until array.length()) {
                    // Entries are stored lowercased, e.g. "Admin" becomes "admin", and a numeric
                    // entry becomes its string form through optString.
                    val s = array.optString(i).lowercase()
                    names.add(InvalidNameDb(s))
                }
                // Xóa dữ liệu cũ & insert
                database.thirdDao().deleteAll()
                database.thirdDao().insertAll(names)

                emit(Resource.Success(true))
                return@flow
            }

            // Không có mục black_list
            emit(Resource.Error(null))
        } catch (e: Exception) {
            emit(Resource.Error(null))
        }
    }

    /**
     * Each wrapper builds a cold flow, hands its collector to the same-named helper and uses
     * flowOn to move that work onto the dispatcher.
     */
    override fun deleteChat(chatModel: ChatModel) =
        flow { deleteChat(this, chatModel) }
            .flowOn(dispatcher)

    override fun updateChat(chatModel: ChatModel) =
        flow { addOrUpdateChat(this, chatModel) }
            .flowOn(dispatcher)

    override fun getPersonalChats() =
        flow { getFriendListOnly(this) }
            .flowOn(dispatcher)

    override fun getChats() =
        flow { fetchAllChat(this) }
            .flowOn(dispatcher)

    override fun getChatById(chatId: Long) =

        flow { getChat(this, chatId) }
            .flowOn(dispatcher)

    /**
     * flowOn is applied here, so both the asset reading and the database writes of the import run
     * on the dispatcher.
     */
    override fun insertBlackList() =
        executeInsertBlackList().flowOn(dispatcher)

    /**
     * The two-argument call takes the collector first, so it resolves to the helper rather than
     * recursing into this method.
     */
    override fun checkValidName(chatModel: ChatModel) =
        flow { checkValidName(this, chatModel) }
            .flowOn(dispatcher)
}
