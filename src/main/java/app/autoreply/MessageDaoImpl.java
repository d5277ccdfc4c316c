package app.autoreply;

import android.database.Cursor;

import androidx.fragment.app.u0_2;

import com.applovin.exoplayer2.e.c0_2;
import com.tormetix.data.source.local.dp.AppDatabase;

import de.InvalidNameDb;

import j1.u_2;

import java.util.ArrayList;

/**
 * Works only on the InvalidNameDb table, through the InvalidNameDao interface.
 */
public final class MessageDaoImpl implements InvalidNameDao {
    public final j1.s_2 database;

    public final InvalidNameDeleteAllQuery deleteAllQuery;

    public final InvalidNameInsertAdapter insertAdapter;

    public MessageDaoImpl(AppDatabase __db) {
        this.database = __db;
        insertAdapter = new InvalidNameInsertAdapter(__db);
        deleteAllQuery = new InvalidNameDeleteAllQuery(__db);
    }

    @Override
    public final void insertAll(ArrayList<InvalidNameDb> invalidNameDb) {
        database.b();
        database.c();
        try {
            insertAdapter.f(invalidNameDb);
            database.m();
        } finally {
            database.j();
        }
    }

    @Override
    public final void deleteAll() {
        database.b();
        n1.f_2 _stmt = deleteAllQuery.a();
        database.c();
        try {
            _stmt.q();
            database.m();
        } finally {
            database.j();
            deleteAllQuery.c(_stmt);
        }
    }

    @Override
    public final ArrayList<InvalidNameDb> getByNames(ArrayList<String> names) {
        final StringBuilder _stringBuilder = c0_2.b("Select * from InvalidNameDb where name in (");
        final int _inputSize = names.size();
        u0_2.b(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final u_2 _statement = u_2.h(_argCount+0,_sql);
        int _argIndex = 1;
        for (String _item : names) {
            // A null entry is bound as NULL. Under SQL IN rules it matches no row, because NULL
            // never compares equal.
            if (_item == null) {
                _statement.Z(_argIndex);
            } else {
                _statement.m(_argIndex, _item);
            }
            _argIndex++;
        }
        database.b();
        Cursor _cursor = com.google.gson.internal.b_2.r(database, _statement);
        try {
            final int _cursorIndexOfName = com.bumptech.glide.manager.b_2.i(_cursor, "name");
            final int _cursorIndexOfId = com.bumptech.glide.manager.b_2.i(_cursor, "id");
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
            _cursor.close();
            _statement.o();
        }
    }
}
