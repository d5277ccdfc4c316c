/*
 * Access to the blacklisted-name table on the Room runtime. insertAll and deleteAll each run one
 * write inside a transaction. getByNames builds an IN query with one placeholder per name, binds
 * the names in order and maps every row to an entity. All three refuse the main thread through
 * assertNotMainThread. The insert adapter and the delete statement are built once in the
 * constructor and reused.
 */
package app.autoreply;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import androidx.room.util.StringUtil;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.InvalidNameDb;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

/**
 * Works only on the InvalidNameDb table, through the InvalidNameDao interface.
 */
public final class ContactDaoImpl implements ContactDao {
    public final RoomDatabase database;

    public final InvalidNameDeleteAllQuery deleteAllQuery;

    public final InvalidNameInsertAdapter insertAdapter;

    public ContactDaoImpl(AppDatabase __db) {
        this.database = __db;
        insertAdapter = new InvalidNameInsertAdapter(__db);
        deleteAllQuery = new InvalidNameDeleteAllQuery(__db);
    }

    @Override
    public final void insertAll(ArrayList<InvalidNameDb> invalidNameDb) {
        database.assertNotMainThread();
        // If inserting any entity throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back the whole list, so a batch is written completely or not at all.
        database.beginTransaction();
        try {
            insertAdapter.insert(invalidNameDb);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        database.assertNotMainThread();
        // The statement is acquired outside the transaction and handed back in the finally block
        // after the transaction ends, even when the delete throws.
        SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllQuery.release(_stmt);
        }
    }

    @Override
    public final ArrayList<InvalidNameDb> getByNames(ArrayList<String> names) {
        // Names [a, b, c] give "... where name in (?,?,?)"; an empty list gives "in ()" with no
        // arguments, which SQLite reads as matching nothing.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("Select * from InvalidNameDb where name in (");
        final int _inputSize = names.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount+0);
        // Bind indexes start at 1, so the three names above take arguments 1 to 3.
        int _argIndex = 1;
        for (String _item : names) {
            // A null entry is bound as NULL. Under SQL IN rules it matches no row, because NULL
            // never compares equal.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are looked up by name, so the mapping does not depend on column order; a
            // missing column throws.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Rows come back in database order because the query has no ORDER BY. A name listed
            // twice still yields its row only once.
            final ArrayList<InvalidNameDb> _result = new ArrayList<InvalidNameDb>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final InvalidNameDb _item_1;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // name is the only constructor argument. id is set afterwards and stays null when
                // the column is NULL.
                _item_1 = new InvalidNameDb(_tmpName);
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
            // The cursor and the query object are released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
