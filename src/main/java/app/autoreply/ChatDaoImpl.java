/*
 * Reads and writes rows of the ChatDbModel table through Room, turning each row into a ChatDb and
 * back. The constructor builds the compiled-statement helpers once. Each write method borrows one
 * of them, binds its arguments, runs it inside a database transaction and hands it back in a
 * finally block. The read methods instead acquire a pooled RoomSQLiteQuery, run it with
 * DBUtil.query, map each row column by column into a ChatDb, then close the cursor and release the
 * query. All seven DAO methods call assertNotMainThread before any SQL runs, so callers must use a
 * background thread.
 */
package app.autoreply;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import de.ChatDb;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

public final class ChatDaoImpl implements ChatDao {
    /**
     * Database that every statement and query in this class runs against. Its transactions wrap
     * the three write methods, so a failure in any of them rolls back.
     */
    public final RoomDatabase database;

    /**
     * Cached statement for 'Delete FROM ChatDbModel Where groupId =?'. Only deleteByGroupId
     * borrows it, and it must be released after each use so the next call can reuse it.
     */
    public final ChatDeleteByGroupIdQuery deleteByGroupIdQuery;

    /**
     * Cached statement for the delete by id. deleteById acquires it, binds the id at index 1 and
     * releases it in its finally block.
     */
    public final ChatDeleteByIdQuery deleteByIdQuery;

    /**
     * Cached INSERT OR REPLACE statement for ChatDb. Only insert uses it.
     */
    public final ChatInsertAdapter insertAdapter;

    /**
     * Builds each helper once against the same database, so their compiled statements are reused
     * across calls instead of being prepared again on every call.
     */
    public ChatDaoImpl(RoomDatabase __db) {
        this.database = __db;
        insertAdapter = new ChatInsertAdapter(__db);
        new ChatDeleteAdapter(__db);
        deleteByGroupIdQuery = new ChatDeleteByGroupIdQuery(__db);
        deleteByIdQuery = new ChatDeleteByIdQuery(__db);
    }

    /**
     * Writes one chat and returns the row id that executeInsert reports. The statement is INSERT
     * OR REPLACE, so a ChatDb whose key already exists replaces that row instead of failing with a
     * conflict.
     */
    @Override
    public final long insert(ChatDb chat) {
        database.assertNotMainThread();
        // The transaction makes the insert atomic. If bind or executeInsert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        database.beginTransaction();
        try {
            long __rowId;
            // acquire hands out the adapter's shared compiled statement. The inner finally must
            // release it even when binding fails, or later inserts could not reuse it.
            SupportSQLiteStatement _stmt = insertAdapter.acquire();
            try {
                // bind fills all twelve placeholders from the entity, in the column order of the
                // INSERT, and binds NULL for any null text field or null id.
                insertAdapter.bind(_stmt, chat);
                __rowId = _stmt.executeInsert();
            } finally {
                insertAdapter.release(_stmt);
            }
            // Reached only after the statement has run and been released. Marking success here is
            // what makes endTransaction commit rather than roll back.
            database.setTransactionSuccessful();
            return __rowId;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the chat row whose id matches and returns how many rows were removed: 1 when the id
     * exists and 0 when nothing matched.
     */
    @Override
    public final int deleteById(long id) {
        database.assertNotMainThread();
        // The statement is acquired and bound before the transaction begins. It is released only
        // after endTransaction, so the finally block hands it back whether the delete committed or
        // threw.
        SupportSQLiteStatement _stmt = deleteByIdQuery.acquire();
        // Index 1 is the only placeholder in 'Delete FROM ChatDbModel Where id =?'.
        _stmt.bindLong(1, id);
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows affected, and that count goes
            // straight back to the caller.
            int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteByIdQuery.release(_stmt);
        }
    }

    /**
     * Deletes every chat row that has the given groupId in a single statement. The count returned
     * can be any number; for example, it is 3 when three rows share groupId 7, and 0 for an
     * unknown group.
     */
    @Override
    public final int deleteByGroupId(long groupId) {
        database.assertNotMainThread();
        SupportSQLiteStatement _stmt = deleteByGroupIdQuery.acquire();
        _stmt.bindLong(1, groupId);
        database.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. Otherwise the deletion
            // is rolled back, and only then is the statement released.
            database.endTransaction();
            deleteByGroupIdQuery.release(_stmt);
        }
    }

    /**
     * Returns the chats that have groupId -1 and groupChat stored as 0. Rows with groupId -1 but
     * groupChat 1 are left out here, unlike in getNonGroupChats.
     */
    @Override
    public final ArrayList<ChatDb> getPersonalChats() {
        final String _sql = "SELECT * FROM ChatDbModel Where groupId =-1 and groupChat = 0 ";
        // The SQL has no placeholders, so the pooled query is acquired with an argument count of 0
        // and nothing is bound.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        // With maybeCopy false the live cursor is returned, and with a null cancellation signal
        // the query cannot be cancelled. The cursor stays open until the finally block below.
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // here instead of giving -1, so a renamed column fails at once rather than reading the
            // wrong data.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
            final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "groupChat");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
            final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
            final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeen");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is presized to the row count, so adding rows never makes it grow. An empty
            // result gives an empty list, never null.
            final ArrayList<ChatDb> _result = new ArrayList<ChatDb>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatDb _item;
                final String _tmpName;
                // Each text column is checked with isNull first, so a SQL NULL becomes a Java
                // null.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                final boolean _tmpMute;
                // Booleans are stored as integers and read back as nonzero means true. For
                // example, 1 gives true and 0 gives false; the insert adapter only ever writes 1
                // or 0.
                final int _tmp=_cursor.getInt(_cursorIndexOfMute);
                _tmpMute = _tmp != 0;
                final boolean _tmpGroupChat;
                final int _tmp_1=_cursor.getInt(_cursorIndexOfGroupChat);
                _tmpGroupChat = _tmp_1 != 0;
                final long _tmpGroupId;
                // groupId is read as a plain long. The WHERE clause makes it -1 for every row this
                // query returns.
                _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                final int _tmpTheme;
                _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                final boolean _tmpIsBlock;
                final int _tmp_2=_cursor.getInt(_cursorIndexOfIsBlock);
                _tmpIsBlock = _tmp_2 != 0;
                final boolean _tmpIsOnline;
                final int _tmp_3=_cursor.getInt(_cursorIndexOfIsOnline);
                _tmpIsOnline = _tmp_3 != 0;
                final long _tmpLastSeen;
                _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                // The ChatDb constructor takes the eleven mapped columns in the same order as the
                // INSERT column list. The id is not among them and is set afterwards.
                _item = new ChatDb(_tmpName,_tmpPhone,_tmpAvatar,_tmpMute,_tmpGroupChat,_tmpGroupId,_tmpTheme,_tmpIsBlock,_tmpIsOnline,_tmpLastSeen,_tmpStartTime);
                final Long _tmpId;
                // id is read into a boxed Long, so a NULL id stays null instead of turning into 0.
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
            // The cursor is closed and the query returned to Room's pool even when mapping throws,
            // so neither is left open or held.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every chat with groupId -1, whatever its groupChat flag. The row mapping below is
     * the same as in getPersonalChats.
     */
    @Override
    public final ArrayList<ChatDb> getNonGroupChats() {
        final String _sql = "SELECT * FROM ChatDbModel Where groupId =-1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
            final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "groupChat");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
            final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
            final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeen");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The query has no ORDER BY, so rows arrive in whatever order SQLite returns them, and
            // the list keeps that order.
            final ArrayList<ChatDb> _result = new ArrayList<ChatDb>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatDb _item;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                final boolean _tmpMute;
                final int _tmp=_cursor.getInt(_cursorIndexOfMute);
                _tmpMute = _tmp != 0;
                final boolean _tmpGroupChat;
                // groupChat can be true here, because this query does not filter on it.
                final int _tmp_1=_cursor.getInt(_cursorIndexOfGroupChat);
                _tmpGroupChat = _tmp_1 != 0;
                final long _tmpGroupId;
                _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                final int _tmpTheme;
                _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                final boolean _tmpIsBlock;
                final int _tmp_2=_cursor.getInt(_cursorIndexOfIsBlock);
                _tmpIsBlock = _tmp_2 != 0;
                final boolean _tmpIsOnline;
                final int _tmp_3=_cursor.getInt(_cursorIndexOfIsOnline);
                _tmpIsOnline = _tmp_3 != 0;
                final long _tmpLastSeen;
                _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                _item = new ChatDb(_tmpName,_tmpPhone,_tmpAvatar,_tmpMute,_tmpGroupChat,_tmpGroupId,_tmpTheme,_tmpIsBlock,_tmpIsOnline,_tmpLastSeen,_tmpStartTime);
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
            // Cleanup runs in the same order as in the other readers: the cursor is closed first,
            // then the query is released.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the chat with the given id, or null when no row matches.
     */
    @Override
    public final ChatDb getById(long id) {
        final String _sql = "SELECT * FROM ChatDbModel Where id =?";
        // The SQL has one placeholder, so the query is acquired with a count of 1 and the id is
        // bound at index 1 before it runs.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
            final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "groupChat");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
            final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
            final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeen");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ChatDb _result;
            // Only the first row is mapped. On an empty cursor moveToFirst returns false, and the
            // else branch makes the result null.
            if(_cursor.moveToFirst()) {
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                final boolean _tmpMute;
                final int _tmp=_cursor.getInt(_cursorIndexOfMute);
                _tmpMute = _tmp != 0;
                final boolean _tmpGroupChat;
                final int _tmp_1=_cursor.getInt(_cursorIndexOfGroupChat);
                _tmpGroupChat = _tmp_1 != 0;
                final long _tmpGroupId;
                _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                final int _tmpTheme;
                _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                final boolean _tmpIsBlock;
                final int _tmp_2=_cursor.getInt(_cursorIndexOfIsBlock);
                _tmpIsBlock = _tmp_2 != 0;
                final boolean _tmpIsOnline;
                final int _tmp_3=_cursor.getInt(_cursorIndexOfIsOnline);
                _tmpIsOnline = _tmp_3 != 0;
                final long _tmpLastSeen;
                _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                _result = new ChatDb(_tmpName,_tmpPhone,_tmpAvatar,_tmpMute,_tmpGroupChat,_tmpGroupId,_tmpTheme,_tmpIsBlock,_tmpIsOnline,_tmpLastSeen,_tmpStartTime);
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
     * Lists every chat whose groupId equals the argument. Passing -1 returns the same rows as
     * getNonGroupChats, since the WHERE clause is then identical.
     */
    @Override
    public final ArrayList<ChatDb> getChatsByGroupId(long groupId) {
        final String _sql = "SELECT * FROM ChatDbModel Where groupId =?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, groupId);
        database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
            final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "groupChat");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
            final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
            final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeen");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // An unknown groupId gives an empty list, not null.
            final ArrayList<ChatDb> _result = new ArrayList<ChatDb>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatDb _item;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                final boolean _tmpMute;
                final int _tmp=_cursor.getInt(_cursorIndexOfMute);
                _tmpMute = _tmp != 0;
                final boolean _tmpGroupChat;
                final int _tmp_1=_cursor.getInt(_cursorIndexOfGroupChat);
                _tmpGroupChat = _tmp_1 != 0;
                final long _tmpGroupId;
                _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                final int _tmpTheme;
                _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                final boolean _tmpIsBlock;
                final int _tmp_2=_cursor.getInt(_cursorIndexOfIsBlock);
                _tmpIsBlock = _tmp_2 != 0;
                final boolean _tmpIsOnline;
                final int _tmp_3=_cursor.getInt(_cursorIndexOfIsOnline);
                _tmpIsOnline = _tmp_3 != 0;
                final long _tmpLastSeen;
                _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                _item = new ChatDb(_tmpName,_tmpPhone,_tmpAvatar,_tmpMute,_tmpGroupChat,_tmpGroupId,_tmpTheme,_tmpIsBlock,_tmpIsOnline,_tmpLastSeen,_tmpStartTime);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                // The id is assigned after construction, as in the other readers, so each ChatDb
                // here carries its stored id, or null where the column is NULL.
                _item.id = _tmpId;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
