/*
 * Room data-access implementation for auto-reply texts in the AutoReplyTextDb table, mapping rows
 * to AutoReplyText objects and back. The constructor builds one statement helper per write
 * operation over the shared database. Reads build a fresh RoomSQLiteQuery on each call and look up
 * cursor columns by name. Every operation first asserts it is off the main thread, and every write
 * runs inside a transaction that commits only when the statement finishes without throwing. The
 * message type is stored as text through the two static converters, which the insert and update
 * adapters also call.
 */
package app.autoreply;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;
import com.tormetix.data.source.local.dp.AppDatabase;

import de.AutoReplyText;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import chat.model.MessageType;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class AutoReplyDaoImpl implements AutoReplyDao {
    /**
     * Shared by every method here for the thread check, transactions and cursor queries.
     */
    public final RoomDatabase database;
    /**
     * Used only by insertAll, which writes each entity with INSERT OR REPLACE.
     */
    public final AutoReplyInsertAdapter insertAdapter;
    /**
     * Used only by delete, which matches rows by the entity's id.
     */
    public final AutoReplyDeleteAdapter deleteAdapter;
    /**
     * Reusable compiled statements: each acquire must be paired with a release so the next call
     * can reuse the statement.
     */
    public final AutoReplyDeleteByChatIdQuery deleteByChatIdQuery;
    public final AutoReplyDeleteByMemberIdQuery deleteByMemberIdQuery;

    /**
     * Each helper is built on the same AppDatabase, so its statements run inside the transactions
     * opened on this.database.
     */
    public AutoReplyDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new AutoReplyInsertAdapter(this, appDatabase);
        this.deleteAdapter = new AutoReplyDeleteAdapter(appDatabase);
        // The update adapter is created but not kept
        new AutoReplyUpdateAdapter(this, appDatabase);
        this.deleteByChatIdQuery = new AutoReplyDeleteByChatIdQuery(appDatabase);
        this.deleteByMemberIdQuery = new AutoReplyDeleteByMemberIdQuery(appDatabase);
    }

    /**
     * Maps a stored name back to its MessageType by exact, case-sensitive match. Null maps to
     * null, so a NULL column reads back as a null type. Any other unrecognised text, such as
     * "text", throws IllegalArgumentException, which aborts the whole read that called it.
     */
    public static MessageType convertStringToMessageType(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "Header":
                return MessageType.Header;
            case "UnSend":
                return MessageType.UnSend;
            case "VideoCall":
                return MessageType.VideoCall;
            case "Sticker":
                return MessageType.Sticker;
            case "Text":
                return MessageType.Text;
            case "Photo":
                return MessageType.Photo;
            case "Voice":
                return MessageType.Voice;
            case "VoiceCall":
                return MessageType.VoiceCall;
            case "Blocked":
                return MessageType.Blocked;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Maps by ordinal, so the case numbers depend on the declaration order of the MessageType
     * constants: ordinal 0 is written as "Header", 1 as "Text", and so on. Reordering the
     * constants changes the names written, while reads match by name. An ordinal above 8 throws.
     */
    public static String convertMessageTypeToString(AutoReplyDaoImpl autoReplyDaoImpl, MessageType messageType) {
        // Throws NullPointerException when no dao is passed; the dao is not otherwise used.
        autoReplyDaoImpl.getClass();
        if (messageType == null) {
            return null;
        }
        switch (messageType.ordinal()) {
            case 0:
                return "Header";
            case 1:
                return "Text";
            case 2:
                return "Photo";
            case 3:
                return "Sticker";
            case 4:
                return "Voice";
            case 5:
                return "UnSend";
            case 6:
                return "VoiceCall";
            case 7:
                return "VideoCall";
            case 8:
                return "Blocked";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageType);
        }
    }

    /**
     * Deletes each entity by id and returns the total rows removed, which the adapter sums over
     * the list. An entity with a null id matches no row, because id = NULL is never true in SQL.
     * One transaction covers the batch: if any delete throws, endTransaction rolls back the
     * earlier ones.
     */
    @Override
    public final int delete(ArrayList<AutoReplyText> autoReplyTexts) {
        AutoReplyDeleteAdapter autoReplyDeleteAdapter = this.deleteAdapter;
        // Throws before any transaction is opened when called on the main thread, unless the
        // database allows main-thread queries.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            int deletedCount = autoReplyDeleteAdapter.handleMultiple(autoReplyTexts) + 0;
            // Without this call, endTransaction rolls back instead of committing.
            this.database.setTransactionSuccessful();
            return deletedCount;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes every auto-reply for one chat and returns the count, which is 0 when the chat has
     * none. The statement is acquired before the transaction and released in finally after it
     * ends, so it is returned for reuse even when execution fails.
     */
    @Override
    public final int deleteByChatId(long chatId) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteByChatIdQuery.acquire();
        statement.bindLong(1, chatId);
        this.database.beginTransaction();
        try {
            int deletedCount = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return deletedCount;
        } finally {
            this.database.endTransaction();
            this.deleteByChatIdQuery.release(statement);
        }
    }

    /**
     * Follows the same flow as deleteByChatId, keyed on memberId.
     */
    @Override
    public final int deleteByMemberId(long memberId) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteByMemberIdQuery.acquire();
        statement.bindLong(1, memberId);
        this.database.beginTransaction();
        try {
            int deletedCount = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return deletedCount;
        } finally {
            this.database.endTransaction();
            this.deleteByMemberIdQuery.release(statement);
        }
    }

    /**
     * Returns all rows for the chat ordered by id ascending, or an empty list when there are none.
     * A missing column throws before any row is read. The cursor and query are released in
     * finally, even if mapping a row throws.
     */
    @Override
    public final ArrayList getByChatId(long chatIdArg) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AutoReplyTextDb Where chatId =? order by id ASC", 1);
        query.bindLong(1, chatIdArg);
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int memberIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memberId");
            int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int messageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int imageRatioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageRatio");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // getCount sizes the list up front; on an empty result the loop never runs.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long memberId = cursor.getLong(memberIdIndex);
                long chatId = cursor.getLong(chatIdIndex);
                MessageType messageType = convertStringToMessageType(cursor.getString(messageTypeIndex));
                // content is nullable, so a NULL column is kept as null instead of being read as
                // text.
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                long duration = cursor.getLong(durationIndex);
                float imageRatio = cursor.getFloat(imageRatioIndex);
                Long id = null;
                // The constructor takes no id, so the id is set afterwards, and a NULL id column
                // stays null.
                AutoReplyText autoReplyText = new AutoReplyText(memberId, chatId, messageType, content, duration, imageRatio);
                if (!cursor.isNull(idIndex)) {
                    id = Long.valueOf(cursor.getLong(idIndex));
                }
                autoReplyText.id = id;
                list.add(autoReplyText);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Works like getByChatId but has no ORDER BY, so rows come back in whatever order SQLite
     * returns them.
     */
    @Override
    public final ArrayList getByMemberId(long memberIdArg) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AutoReplyTextDb Where memberId =?", 1);
        query.bindLong(1, memberIdArg);
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int memberIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memberId");
            int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int messageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int imageRatioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageRatio");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long memberId = cursor.getLong(memberIdIndex);
                long chatId = cursor.getLong(chatIdIndex);
                MessageType messageType = convertStringToMessageType(cursor.getString(messageTypeIndex));
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                long duration = cursor.getLong(durationIndex);
                float imageRatio = cursor.getFloat(imageRatioIndex);
                Long id = null;
                AutoReplyText autoReplyText = new AutoReplyText(memberId, chatId, messageType, content, duration, imageRatio);
                if (!cursor.isNull(idIndex)) {
                    id = Long.valueOf(cursor.getLong(idIndex));
                }
                autoReplyText.id = id;
                list.add(autoReplyText);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Writes all texts in one transaction. Because the statement is INSERT OR REPLACE, a row that
     * clashes on a unique key is replaced instead of failing the batch. If any insert throws,
     * endTransaction rolls back the rows already written.
     */
    @Override
    public final void insertAll(ArrayList<AutoReplyText> autoReplyTexts) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(autoReplyTexts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the row with the smallest id for the chat, which is the row at the head of
     * getByChatId's list, or null when the chat has none.
     */
    @Override
    public final AutoReplyText getFirstByChatId(long chatIdArg) {
        AutoReplyText autoReplyText;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AutoReplyTextDb Where chatId =? order by id ASC limit 1", 1);
        query.bindLong(1, chatIdArg);
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int memberIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memberId");
            int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int messageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int imageRatioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageRatio");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // moveToFirst is false on an empty cursor, which gives the null result.
            if (cursor.moveToFirst()) {
                autoReplyText = new AutoReplyText(cursor.getLong(memberIdIndex), cursor.getLong(chatIdIndex), convertStringToMessageType(cursor.getString(messageTypeIndex)), cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.getLong(durationIndex), cursor.getFloat(imageRatioIndex));
                autoReplyText.id = !cursor.isNull(idIndex) ? Long.valueOf(cursor.getLong(idIndex)) : null;
            } else {
                autoReplyText = null;
            }
            return autoReplyText;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
