/*
 * Implements message storage and media handling. Most operations return cold flows on the injected
 * dispatcher, built from helper objects given this repository and their arguments, while a few
 * write directly through DAOs using the mapper. copyMedia stores an image, or a frame taken from a
 * video, in the cache folder as a JPEG under a hashed name and reports its aspect ratio.
 * calculateReadStatus is an in-memory pass that raises message statuses in the order read,
 * delivered, sent, and then assigns display slots.
 */
package app.repository.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Base64
import app.chat.MessageRepository
import app.result.Resource
import cache.CachePath
import chat.model.MessageType
import com.google.gson.Gson
import com.tormetix.data.source.local.dp.AppDatabase
import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import messages.MessageIndex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import media.CopiedMedia
import mapping.EntityMapper
import status.StatusMapper
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class MessageRepositoryImpl(
    val mapper: EntityMapper,
    val database: AppDatabase,
    val dispatcher: CoroutineDispatcher,
    val gson: Gson,
    val screenSize: Point
) : MessageRepository {
    override fun insertMessage(message: Message): Flow<Resource<Long>> {
        // InsertMessageFlow is passed as the flow's block, so its invocation does the work each
        // time the flow is collected.
        return flow(InsertMessageFlow(this, message))
            .flowOn(dispatcher)
    }

    override fun getAllMessages() =
        flow(FetchAllCallFlow(this)).flowOn(dispatcher)

    override fun getMessagesForChat(chatModel: ChatModel) =
        flow(FetchMessagesByChatFlow(this, chatModel)).flowOn(dispatcher)

    override suspend fun copyMedia(
        context: Context,
        path: String,
        isVideoMsg: Boolean
    ): CopiedMedia? {
        return withContext(dispatcher) {
            // Chuẩn bị file nguồn
            val srcFile = File(path)
            // Tính kích thước tối đa
            val sw = screenSize.x
            val sh = screenSize.y
            // Half the longer screen side, e.g. a 1080x2340 screen gives 1170.
            val maxWidth = if (sw < sh) sh / 2 else sw / 2

            // Thư mục cache
            val cacheDirPath = CachePath.getInstance().getCacheFolder(context).absolutePath

            // 1) Nếu file nguồn đã nằm trong cache → simply return
            if (srcFile.absolutePath.startsWith(cacheDirPath)) {
                return@withContext CopiedMedia(srcFile, -1f)
            }
            val timeStamp = System.currentTimeMillis().toString()
            // The timestamp prefix gives repeated copies of the same path different names.
            val source = timeStamp + srcFile.absolutePath
            var md5Name: String? = null
            try {
                val md = MessageDigest.getInstance("MD5")
                val bytes = md.digest(source.toByteArray())
                val sb = StringBuilder()
                for (b in bytes) {
                    // Adding 0x100 and dropping the first hex digit pads each byte to two digits,
                    // e.g. 0x0a gives 0x10a, then "10a", then "0a".
                    sb.append(((b.toInt() and 0xff) + 0x100).toString(16).substring(1))
                }
                md5Name = sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            // If MD5 is unavailable, the Base64 of the same source string becomes the file name
            // instead.
            val dstName = md5Name
                ?: Base64.encodeToString(source.toByteArray(), Base64.NO_PADDING)

            val destFile = File(CachePath.getInstance().getCacheFolder(context), dstName)
            val bm: Bitmap? = if (isVideoMsg) {
                try {
                    val mmr = MediaMetadataRetriever()
                    val uri = Uri.fromFile(srcFile)
                    mmr.setDataSource(context, uri)
                    // With no argument, frameAtTime picks a frame from the video; any exception
                    // here yields null, and copyMedia then returns null.
                    mmr.frameAtTime
                } catch (_: Exception) {
                    null
                }
            } else {
                // decode ảnh
                val opts = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                // This first pass only fills opts with the dimensions; no pixels are decoded.
                BitmapFactory.decodeFile(srcFile.absolutePath, opts)
                val w = opts.outWidth
                val h = opts.outHeight
                // tính inSampleSize
                val ratio = minOf(w / maxWidth, h / maxWidth)
                opts.inJustDecodeBounds = false
                opts.inSampleSize = ratio
                BitmapFactory.decodeFile(srcFile.absolutePath, opts)
            }
            // Input that cannot be decoded returns null, and no file is written.
            if (bm == null) return@withContext null
            // Width over height, e.g. 1200x800 gives 1.5; a zero height falls back to 1f.
            val ratio = if (bm.height > 0) bm.width * 1f / bm.height else 1f

            // The bitmap is compressed and recycled inside use, before the stream closes; the
            // output is always a quality-75 JPEG, whatever the source format.
            FileOutputStream(destFile).use { fos ->
                bm.compress(Bitmap.CompressFormat.JPEG, 75, fos)
                bm.recycle()
            }
            CopiedMedia(destFile, ratio)
        }
    }

    override fun getMessageById(messageId: Long) =
        flow(
            FetchTimeByChatFlow(this, messageId)
        ).flowOn(dispatcher)

    /**
     * Mutates the given messages in place and returns a new list holding the same objects. Each
     * pass finds the last non-Header message with its status and raises earlier messages to that
     * status, so later passes only lift messages whose StatusMapper rank is low enough.
     */
    override suspend fun calculateReadStatus(chatModel: ChatModel, message: List<Message>): List<Message> =
        withContext(Dispatchers.Default) {
            // -------- 1) READ (4) --------
            val lastRead = message.indexOfLast { msg ->
                (msg.received || msg.messageStatus == 4) &&
                        msg.messageType != MessageType.Header
            }
            // Uses > 0, so a match at index 0 alone changes nothing.
            if (lastRead > 0) {
                message.forEachIndexed { index, msg ->
                    if (index <= lastRead) {
                        // Every message up to lastRead, Header rows included, becomes 4, e.g.
                        // statuses [2, 3, 4, 2] with nothing received give [4, 4, 4, 2].
                        msg.messageStatus = 4
                    }
                }
            }

            // -------- 2) DELIVERED (3) --------
            // lấy last DELIVERED ngoài Header
            val lastDelivered = message.indexOfLast { msg ->
                msg.messageStatus == 3 &&
                        msg.messageType != MessageType.Header
            }

            if (lastDelivered >= 0) {
                message.forEachIndexed { index, msg ->
                    if (index <= lastDelivered) {
                        val rank = StatusMapper.rank(msg.messageStatus)
                        // Messages with a rank above 2 keep their current status.
                        if (rank <= 2) {
                            msg.messageStatus = 3
                        }
                    }
                }
            }

            // -------- 3) SENT (2) --------
            // lấy last SENT ngoài Header
            val lastSent = message.indexOfLast { msg ->
                msg.messageStatus == 2 &&
                        msg.messageType != MessageType.Header
            }

            if (lastSent >= 0) {
                message.forEachIndexed { index, msg ->
                    if (index <= lastSent) {
                        val rank = StatusMapper.rank(msg.messageStatus)
                        if (rank <= 1) {
                            msg.messageStatus = 2
                        }
                    }
                }
            }

            // -------- 4) TINH SLOT HIỂN THỊ --------
            message.forEachIndexed { index, msg ->
                msg.slots = MessageIndex.slotFor(index, message)
            }

            return@withContext message.toList()
        }

    /**
     * Emits the id returned by fourthDao; no Error is emitted, so a DAO exception reaches the
     * collector.
     */
    override fun addOrUpdateMessage(message: Message): Flow<Resource<Long>> =
        flow {
            val id = database.fourthDao()
                .insertMessage(mapper.toMessageDb(message))
            emit(Resource.Success(id))
        }
            .flowOn(dispatcher)

    override fun getMessagesAfter(chatModel: ChatModel, timestamp: Long) =
        flow(GetMessageFlow(this, timestamp, chatModel)).flowOn(dispatcher)

    override fun deleteMessages(message: List<Message>): Flow<Resource<Boolean>> {
        return flow(DeleteMessageFlow(this, message))
            .flowOn(dispatcher)
    }

    override fun updateMessages(message: List<Message>): Flow<Resource<Boolean>> {
        return flow {
            // Rows are updated one at a time before a single Success; if one update throws, the
            // earlier rows stay updated and the exception reaches the collector.
            for (item in message) database.messageDao().updateMessage(mapper.toMessageDb(item))
            emit(Resource.Success(true))
        }
            .flowOn(dispatcher)
    }

    /**
     * Turns the message into an "unsent" row (type UnSend) and emits the changed message.
     */
    override fun unsendMessage(message: Message): Flow<Resource<Message>> {
        return flow {
            // The change is made on the result of copy(), and that copy is what gets written and
            // emitted.
            val unsent = message.copy()
            unsent.messageType = MessageType.UnSend
            database.messageDao().updateMessage(mapper.toMessageDb(unsent))
            emit(Resource.Success(unsent))
        }
            .flowOn(dispatcher)
    }

    /**
     * The id list is handed to FetchAllCallByListFlow, which supplies the emitted messages.
     */
    override fun insertMessages(messageList: List<Long>): Flow<Resource<List<Message>>> {
        return flow(FetchAllCallByListFlow(this, messageList)).flowOn(dispatcher)
    }
}
