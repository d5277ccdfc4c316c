/*
 * Reads and writes MessageDb rows through Room, converting between MessageEntity objects and table
 * columns. Write methods borrow one of the adapters built in the constructor, bind the entity and
 * run inside a transaction that commits only if the statement succeeds. Read methods build a
 * RoomSQLiteQuery, map each row with the same column-by-column code, and in finally close the
 * cursor and release the query. The static converters at the end store MessageType and the int
 * message status as text and turn them back; the insert and update adapters call them when
 * binding, and the readers call them when mapping.
 */
package app.autoreply;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import androidx.room.util.StringUtil;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.MessageEntity;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import chat.model.MessageType;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageDaoImpl implements MessageDao {
    /**
     * Database shared by all adapters and queries here. Its transactions wrap every write method.
     */
    public final RoomDatabase database;

    /**
     * INSERT OR REPLACE adapter, used only by insertMessage.
     */
    public final MessageInsertAdapter insertAdapter;

    /**
     * Delete-by-entity adapter that removes rows by id. deleteMessages drives it over a whole
     * list.
     */
    public final MessageDeleteListAdapter deleteListAdapter;

    /**
     * UPDATE OR ABORT adapter that rewrites a whole row, keyed by the entity's id.
     */
    public final MessageUpdateAdapter updateAdapter;

    /**
     * Cached delete statement whose single placeholder is compared with chatId. deleteMessageById
     * binds its argument there.
     */
    public final DeleteMessageByIdStatement deleteMessageByIdStatement;

    /**
     * Creates each adapter once. The insert and update adapters get this instance, which they pass
     * on to the converter methods while binding.
     */
    public MessageDaoImpl(final AppDatabase database) {
        this.database = database;
        this.insertAdapter = new MessageInsertAdapter(this, database);
        this.deleteListAdapter = new MessageDeleteListAdapter(database);
        this.updateAdapter = new MessageUpdateAdapter(this, database);
        new MessageClearAdapter(database);
        this.deleteMessageByIdStatement = new DeleteMessageByIdStatement(database);
    }

    /**
     * Stores one message and returns the row id from executeInsert, which is -1 if SQLite reports
     * a failure. An existing row with the same key is replaced.
     */
    @Override
    public long insertMessage(final MessageEntity message) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The shared statement is acquired inside the transaction and released in the inner
            // finally before commit, so it is returned even when bind throws.
            final SupportSQLiteStatement _stmt = insertAdapter.acquire();
            final long _result;
            try {
                // Binding runs the type and status converters, so an enum value or status with no
                // mapping throws here and the transaction rolls back.
                insertAdapter.bind(_stmt, message);
                _result = _stmt.executeInsert();
            } finally {
                insertAdapter.release(_stmt);
            }
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes one row per entity, matched by id, and returns the total removed. Entities with a
     * null id or an id not in the table add 0; for three messages of which two exist, the result
     * is 2.
     */
    @Override
    public int deleteMessages(final ArrayList<MessageEntity> messages) {
        database.assertNotMainThread();
        // One transaction around the whole list makes it all-or-nothing. An exception partway
        // through rolls back the rows already deleted.
        database.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple runs the delete statement once per element and sums the
            // executeUpdateDelete counts. An empty list yields 0.
            _total +=deleteListAdapter.handleMultiple(messages);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rewrites the stored row that matches message.id with every field of message. The count of
     * changed rows is not returned to the caller.
     */
    @Override
    public void updateMessage(final MessageEntity message) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            final SupportSQLiteStatement _stmt = updateAdapter.acquire();
            try {
                updateAdapter.bind(_stmt, message);
                // Under UPDATE OR ABORT a constraint violation throws here.
                // setTransactionSuccessful is then skipped and endTransaction rolls back.
                _stmt.executeUpdateDelete();
            } finally {
                updateAdapter.release(_stmt);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs DeleteMessageByIdStatement, whose one placeholder is compared with chatId. Every
     * message whose chatId equals the argument is deleted, and the number removed is returned.
     */
    @Override
    public int deleteMessageById(final long id) {
        database.assertNotMainThread();
        // The statement is bound before the transaction and released after endTransaction in the
        // finally, whether the delete commits or rolls back.
        final SupportSQLiteStatement _stmt = deleteMessageByIdStatement.acquire();
        _stmt.bindLong(1, id);
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteMessageByIdStatement.release(_stmt);
        }
    }

    /**
     * Finds the Header message in the chat with the highest id below messageId, or returns null
     * when none exists. With headers at ids 5 and 12 and messageId 12, the result is the row with
     * id 5, because the comparison id<? is strict.
     */
    @Override
    public MessageEntity getLastHeaderBefore(final long chatId, final long messageId) {
        final String _sql = "SELECT * FROM MessageDb Where chatId=? and messageType = 'Header' and id<? order by id DESC limit 1";
        // There are two placeholders, filled in the order they appear in the SQL: chatId at index
        // 1 and messageId at index 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, chatId);
        _statement.bindLong(2, messageId);
        database.assertNotMainThread();
        // DBUtil.query runs the bound query and returns an open cursor. The finally block below is
        // what closes it.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are looked up by column name, not by position, so the mapping does not
            // depend on the column order SELECT * returns. A missing column throws.
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
            final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "emotion");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfImageRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRatio");
            final int _cursorIndexOfCountEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "countEmotion");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final MessageEntity _result;
            if (_cursor.moveToFirst()) {
                final long _tmpChatId;
                _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                final long _tmpMemberId;
                _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
                final MessageType _tmpMessageType;
                // The type column is stored as text and mapped back through stringToMessageType.
                // Text outside the nine known names throws IllegalArgumentException, so the whole
                // read fails.
                _tmpMessageType = stringToMessageType(_cursor.getString(_cursorIndexOfMessageType));
                final int _tmpMessageStatus;
                // Status text becomes an int through stringToMessageStatus. A null string gives 0,
                // the no-status value.
                _tmpMessageStatus = stringToMessageStatus(_cursor.getString(_cursorIndexOfMessageStatus));
                final String _tmpEmotion;
                if (_cursor.isNull(_cursorIndexOfEmotion)) {
                    _tmpEmotion = null;
                } else {
                    _tmpEmotion = _cursor.getString(_cursorIndexOfEmotion);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final boolean _tmpReceived;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReceived);
                // received is stored as an integer, and any nonzero value reads as true.
                _tmpReceived = _tmp != 0;
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final float _tmpImageRatio;
                // imageRatio is read with getFloat. The adapters bind it with bindDouble, so the
                // value goes back to float precision here.
                _tmpImageRatio = _cursor.getFloat(_cursorIndexOfImageRatio);
                final int _tmpCountEmotion;
                _tmpCountEmotion = _cursor.getInt(_cursorIndexOfCountEmotion);
                // MessageEntity is built from the eleven non-id columns in the same order as the
                // insert's column list. The id is attached afterwards.
                _result = new MessageEntity(_tmpChatId,_tmpMemberId,_tmpMessageType,_tmpMessageStatus,_tmpEmotion,_tmpContent,_tmpReceived,_tmpTime,_tmpDuration,_tmpImageRatio,_tmpCountEmotion);
                final Long _tmpId;
                // A NULL id column gives a null Long rather than 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.id = _tmpId;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to Room's pool. Both steps run even
            // when a converter throws during mapping.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the Header message with the highest id in the chat, or null if the chat has none.
     * Unlike getLastHeaderBefore, there is no upper bound on id.
     */
    @Override
    public MessageEntity getLatestHeaderMessage(final long chatId) {
        final String _sql = "SELECT * FROM MessageDb Where chatId=? and messageType = 'Header' order by id DESC limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, chatId);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
            final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "emotion");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfImageRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRatio");
            final int _cursorIndexOfCountEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "countEmotion");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final MessageEntity _result;
            // ORDER BY id DESC with LIMIT 1 leaves at most one row, so moveToFirst alone is enough
            // to read it.
            if (_cursor.moveToFirst()) {
                final long _tmpChatId;
                _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                final long _tmpMemberId;
                _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
                final MessageType _tmpMessageType;
                _tmpMessageType = stringToMessageType(_cursor.getString(_cursorIndexOfMessageType));
                final int _tmpMessageStatus;
                _tmpMessageStatus = stringToMessageStatus(_cursor.getString(_cursorIndexOfMessageStatus));
                final String _tmpEmotion;
                if (_cursor.isNull(_cursorIndexOfEmotion)) {
                    _tmpEmotion = null;
                } else {
                    _tmpEmotion = _cursor.getString(_cursorIndexOfEmotion);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final boolean _tmpReceived;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReceived);
                _tmpReceived = _tmp != 0;
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final float _tmpImageRatio;
                _tmpImageRatio = _cursor.getFloat(_cursorIndexOfImageRatio);
                final int _tmpCountEmotion;
                _tmpCountEmotion = _cursor.getInt(_cursorIndexOfCountEmotion);
                _result = new MessageEntity(_tmpChatId,_tmpMemberId,_tmpMessageType,_tmpMessageStatus,_tmpEmotion,_tmpContent,_tmpReceived,_tmpTime,_tmpDuration,_tmpImageRatio,_tmpCountEmotion);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.id = _tmpId;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The same cleanup as the other readers; skipping it would hold a pooled query and an
            // open cursor.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one message by id and returns it, or null when no row has that id.
     */
    @Override
    public MessageEntity getMessageById(final long idParams) {
        final String _sql = "SELECT * FROM MessageDb Where id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The parameter is bound to the only placeholder, at index 1.
        _statement.bindLong(1, idParams);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
            final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "emotion");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfImageRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRatio");
            final int _cursorIndexOfCountEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "countEmotion");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final MessageEntity _result;
            // Only the first row is mapped. An empty cursor makes the result null instead of
            // throwing.
            if (_cursor.moveToFirst()) {
                final long _tmpChatId;
                _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                final long _tmpMemberId;
                _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
                final MessageType _tmpMessageType;
                _tmpMessageType = stringToMessageType(_cursor.getString(_cursorIndexOfMessageType));
                final int _tmpMessageStatus;
                _tmpMessageStatus = stringToMessageStatus(_cursor.getString(_cursorIndexOfMessageStatus));
                final String _tmpEmotion;
                if (_cursor.isNull(_cursorIndexOfEmotion)) {
                    _tmpEmotion = null;
                } else {
                    _tmpEmotion = _cursor.getString(_cursorIndexOfEmotion);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final boolean _tmpReceived;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReceived);
                _tmpReceived = _tmp != 0;
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final float _tmpImageRatio;
                _tmpImageRatio = _cursor.getFloat(_cursorIndexOfImageRatio);
                final int _tmpCountEmotion;
                _tmpCountEmotion = _cursor.getInt(_cursorIndexOfCountEmotion);
                _result = new MessageEntity(_tmpChatId,_tmpMemberId,_tmpMessageType,_tmpMessageStatus,_tmpEmotion,_tmpContent,_tmpReceived,_tmpTime,_tmpDuration,_tmpImageRatio,_tmpCountEmotion);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.id = _tmpId;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fetches the messages whose ids are in the list, highest id first. Ids with no row are
     * skipped, so the result can be shorter than the input.
     */
    @Override
    public ArrayList<MessageEntity> getMessagesByIds(final List<Long> messageIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM MessageDb Where id in (");
        final int _inputSize = messageIds.size();
        // One placeholder is appended per id, so three ids give 'in (?,?,?)' and an argument count
        // of 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") order by id DESC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Ids bind in list order starting at index 1. A null entry binds NULL, which IN never
        // matches.
        for (final Long _item : messageIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        database.assertNotMainThread();
        // The statement is fully built and bound before it runs, so the argument count passed to
        // acquire must equal the number of placeholders appended above.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
            final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "emotion");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfImageRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRatio");
            final int _cursorIndexOfCountEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "countEmotion");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Presized to the cursor's row count. A duplicate id in the input still yields its row
            // only once, since IN matches each row a single time.
            final ArrayList<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MessageEntity _item_1;
                final long _tmpChatId;
                _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                final long _tmpMemberId;
                _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
                final MessageType _tmpMessageType;
                _tmpMessageType = stringToMessageType(_cursor.getString(_cursorIndexOfMessageType));
                final int _tmpMessageStatus;
                _tmpMessageStatus = stringToMessageStatus(_cursor.getString(_cursorIndexOfMessageStatus));
                final String _tmpEmotion;
                if (_cursor.isNull(_cursorIndexOfEmotion)) {
                    _tmpEmotion = null;
                } else {
                    _tmpEmotion = _cursor.getString(_cursorIndexOfEmotion);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final boolean _tmpReceived;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReceived);
                _tmpReceived = _tmp != 0;
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final float _tmpImageRatio;
                _tmpImageRatio = _cursor.getFloat(_cursorIndexOfImageRatio);
                final int _tmpCountEmotion;
                _tmpCountEmotion = _cursor.getInt(_cursorIndexOfCountEmotion);
                _item_1 = new MessageEntity(_tmpChatId,_tmpMemberId,_tmpMessageType,_tmpMessageStatus,_tmpEmotion,_tmpContent,_tmpReceived,_tmpTime,_tmpDuration,_tmpImageRatio,_tmpCountEmotion);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item_1.id = _tmpId;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the message with the highest id in the chat whose type is none of Header, VoiceCall
     * and VideoCall. It returns null if the chat has no such message.
     */
    @Override
    public MessageEntity getLastNonHeaderMessage(final long chatId) {
        // In SQL, messageType != 'Header' is not true when messageType is NULL, so rows with a
        // NULL type are never returned by this query.
        final String _sql = "SELECT * FROM MessageDb Where chatId=? and messageType != 'Header' and messageType != 'VoiceCall' and messageType != 'VideoCall' order by id DESC limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, chatId);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
            final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "emotion");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfImageRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRatio");
            final int _cursorIndexOfCountEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "countEmotion");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final MessageEntity _result;
            // LIMIT 1 leaves at most one row, so only the first row is read, and an empty cursor
            // gives null.
            if (_cursor.moveToFirst()) {
                final long _tmpChatId;
                _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                final long _tmpMemberId;
                _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
                final MessageType _tmpMessageType;
                _tmpMessageType = stringToMessageType(_cursor.getString(_cursorIndexOfMessageType));
                final int _tmpMessageStatus;
                _tmpMessageStatus = stringToMessageStatus(_cursor.getString(_cursorIndexOfMessageStatus));
                final String _tmpEmotion;
                if (_cursor.isNull(_cursorIndexOfEmotion)) {
                    _tmpEmotion = null;
                } else {
                    _tmpEmotion = _cursor.getString(_cursorIndexOfEmotion);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final boolean _tmpReceived;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReceived);
                _tmpReceived = _tmp != 0;
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final float _tmpImageRatio;
                _tmpImageRatio = _cursor.getFloat(_cursorIndexOfImageRatio);
                final int _tmpCountEmotion;
                _tmpCountEmotion = _cursor.getInt(_cursorIndexOfCountEmotion);
                _result = new MessageEntity(_tmpChatId,_tmpMemberId,_tmpMessageType,_tmpMessageStatus,_tmpEmotion,_tmpContent,_tmpReceived,_tmpTime,_tmpDuration,_tmpImageRatio,_tmpCountEmotion);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.id = _tmpId;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists every message of the chat in ascending id order, except VoiceCall and VideoCall ones.
     * Header messages are included, unlike in getLastNonHeaderMessage.
     */
    @Override
    public ArrayList<MessageEntity> getMessagesExcludingCalls(final long chatId) {
        // The two != tests also drop rows whose messageType is NULL, because a comparison with
        // NULL is never true.
        final String _sql = "SELECT * FROM MessageDb Where chatId=? and messageType != 'VoiceCall' and messageType != 'VideoCall' order by id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, chatId);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
            final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "emotion");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfImageRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRatio");
            final int _cursorIndexOfCountEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "countEmotion");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // A chat with no matching messages gives an empty list, not null.
            final ArrayList<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MessageEntity _item;
                final long _tmpChatId;
                _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                final long _tmpMemberId;
                _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
                final MessageType _tmpMessageType;
                _tmpMessageType = stringToMessageType(_cursor.getString(_cursorIndexOfMessageType));
                final int _tmpMessageStatus;
                _tmpMessageStatus = stringToMessageStatus(_cursor.getString(_cursorIndexOfMessageStatus));
                final String _tmpEmotion;
                if (_cursor.isNull(_cursorIndexOfEmotion)) {
                    _tmpEmotion = null;
                } else {
                    _tmpEmotion = _cursor.getString(_cursorIndexOfEmotion);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final boolean _tmpReceived;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReceived);
                _tmpReceived = _tmp != 0;
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final float _tmpImageRatio;
                _tmpImageRatio = _cursor.getFloat(_cursorIndexOfImageRatio);
                final int _tmpCountEmotion;
                _tmpCountEmotion = _cursor.getInt(_cursorIndexOfCountEmotion);
                _item = new MessageEntity(_tmpChatId,_tmpMemberId,_tmpMessageType,_tmpMessageStatus,_tmpEmotion,_tmpContent,_tmpReceived,_tmpTime,_tmpDuration,_tmpImageRatio,_tmpCountEmotion);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.id = _tmpId;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all Header messages of the chat, ordered from lowest to highest id. The list is
     * empty when there are none.
     */
    @Override
    public ArrayList<MessageEntity> getHeaderMessages(final long chatId) {
        // The literal 'Header' must equal the text messageTypeToString writes for
        // MessageType.Header, or no rows would match.
        final String _sql = "SELECT * FROM MessageDb Where chatId=? and messageType = 'Header'  order by id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, chatId);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
            final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "emotion");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfImageRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRatio");
            final int _cursorIndexOfCountEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "countEmotion");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayList<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MessageEntity _item;
                final long _tmpChatId;
                _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                final long _tmpMemberId;
                _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
                final MessageType _tmpMessageType;
                _tmpMessageType = stringToMessageType(_cursor.getString(_cursorIndexOfMessageType));
                final int _tmpMessageStatus;
                _tmpMessageStatus = stringToMessageStatus(_cursor.getString(_cursorIndexOfMessageStatus));
                final String _tmpEmotion;
                if (_cursor.isNull(_cursorIndexOfEmotion)) {
                    _tmpEmotion = null;
                } else {
                    _tmpEmotion = _cursor.getString(_cursorIndexOfEmotion);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final boolean _tmpReceived;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReceived);
                _tmpReceived = _tmp != 0;
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final float _tmpImageRatio;
                _tmpImageRatio = _cursor.getFloat(_cursorIndexOfImageRatio);
                final int _tmpCountEmotion;
                _tmpCountEmotion = _cursor.getInt(_cursorIndexOfCountEmotion);
                _item = new MessageEntity(_tmpChatId,_tmpMemberId,_tmpMessageType,_tmpMessageStatus,_tmpEmotion,_tmpContent,_tmpReceived,_tmpTime,_tmpDuration,_tmpImageRatio,_tmpCountEmotion);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.id = _tmpId;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns VoiceCall and VideoCall messages from every chat, highest id first. There is no
     * chatId filter, so the list spans all chats.
     */
    @Override
    public ArrayList<MessageEntity> getVoiceCallMessages() {
        final String _sql = "SELECT * FROM MessageDb Where messageType = 'VoiceCall' or messageType = 'VideoCall' order by id DESC";
        // No placeholders, so the query is acquired with an argument count of 0 and nothing is
        // bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
            final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "emotion");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfImageRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRatio");
            final int _cursorIndexOfCountEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "countEmotion");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayList<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MessageEntity _item;
                final long _tmpChatId;
                _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                final long _tmpMemberId;
                _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
                final MessageType _tmpMessageType;
                _tmpMessageType = stringToMessageType(_cursor.getString(_cursorIndexOfMessageType));
                final int _tmpMessageStatus;
                _tmpMessageStatus = stringToMessageStatus(_cursor.getString(_cursorIndexOfMessageStatus));
                final String _tmpEmotion;
                if (_cursor.isNull(_cursorIndexOfEmotion)) {
                    _tmpEmotion = null;
                } else {
                    _tmpEmotion = _cursor.getString(_cursorIndexOfEmotion);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final boolean _tmpReceived;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReceived);
                _tmpReceived = _tmp != 0;
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final float _tmpImageRatio;
                _tmpImageRatio = _cursor.getFloat(_cursorIndexOfImageRatio);
                final int _tmpCountEmotion;
                _tmpCountEmotion = _cursor.getInt(_cursorIndexOfCountEmotion);
                _item = new MessageEntity(_tmpChatId,_tmpMemberId,_tmpMessageType,_tmpMessageStatus,_tmpEmotion,_tmpContent,_tmpReceived,_tmpTime,_tmpDuration,_tmpImageRatio,_tmpCountEmotion);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.id = _tmpId;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping a row throws on an
            // unknown type or status text.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Converts a MessageType to the text stored in the messageType column, each constant to its
     * own name; null maps to null. The read queries compare this column with literals such as
     * 'Header' and 'VoiceCall', so these strings must not change.
     */
    public static String messageTypeToString(final MessageDaoImpl dao, final MessageType _value) {
        if (_value == null) {
            return null;
        } else switch (_value) {
            case Text: return "Text";
            case Photo: return "Photo";
            case UnSend: return "UnSend";
            case Header: return "Header";
            case Sticker: return "Sticker";
            case Voice: return "Voice";
            case VoiceCall: return "VoiceCall";
            case VideoCall: return "VideoCall";
            case Blocked: return "Blocked";
            // Any constant without a case above throws. A new MessageType therefore needs a case
            // here and in stringToMessageType before it can be stored or read.
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Turns stored text back into a MessageType. The match is exact and case-sensitive: 'Text'
     * maps to MessageType.Text, while 'text' throws.
     */
    public static MessageType stringToMessageType(final String _value) {
        if (_value == null) {
            return null;
        } else {switch (_value) {
            case "Text": return MessageType.Text;
            case "Photo": return MessageType.Photo;
            case "UnSend": return MessageType.UnSend;
            case "Header": return MessageType.Header;
            case "Sticker": return MessageType.Sticker;
            case "Voice": return MessageType.Voice;
            case "VoiceCall": return MessageType.VoiceCall;
            case "VideoCall": return MessageType.VideoCall;
            case "Blocked": return MessageType.Blocked;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }}
    }

    // Message status is stored as an int: 1 NotSend, 2 Send, 3 Deliver, 4 Seen; 0 means no status.
    public static String messageStatusToString(final MessageDaoImpl dao, final int _value) {
        // 0 becomes null. The adapters check for 0 themselves and bind NULL, so they only call
        // this with other values.
        if (_value == 0) {
          return null;
        } else if (_value == 1) {
          return "NotSend";
        } else if (_value == 2) {
          return "Send";
        } else if (_value == 3) {
          return "Deliver";
        } else if (_value == 4) {
          return "Seen";
        } else {
          // Values outside 0 to 4, such as 5 or -1, throw, and the bind that called this fails.
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status.StatusMapper.toString(_value));
        }
    }

    /**
     * Reverses messageStatusToString: a null string gives 0, and each of the four names gives its
     * number, for example 'Seen' gives 4.
     */
    public static int stringToMessageStatus(final String _value) {
        if (_value == null) {
            return 0;
        } else {
        final String _tmp = _value;
        switch (_tmp) {
            case "NotSend": {
                return 1;
            }
            case "Send": {
                return 2;
            }
            case "Deliver": {
                return 3;
            }
            case "Seen": {
                return 4;
            }
            default: {
                // Any other text, such as 'seen' in lower case, throws while a row is being
                // mapped, so the whole read fails.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
        }
    }
}
