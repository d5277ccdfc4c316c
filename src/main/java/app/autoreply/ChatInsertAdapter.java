/*
 * Provides the INSERT OR REPLACE statement for ChatDbModel and binds a ChatDb's twelve fields to
 * it in column order. A row with the same key is replaced instead of raising a conflict.
 */
package app.autoreply;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.ChatDb;

public final class ChatInsertAdapter extends EntityInsertionAdapter {
    public ChatInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ChatDbModel` (`name`,`phone`,`avatar`,`mute`,`groupChat`,`groupId`,`theme`,`isBlock`,`isOnline`,`lastSeen`,`startTime`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        ChatDb entity = (ChatDb) item;
        // Each nullable text field (name, phone, avatar) is bound as SQL NULL when null, and as
        // its string otherwise.
        if (entity.name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.name);
        }
        if (entity.phone == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.phone);
        }
        if (entity.avatar == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.avatar);
        }
        // Booleans are written as 1 or 0, the form that ChatDaoImpl's readers turn back into
        // booleans with != 0.
        final int _tmp = entity.mute ? 1 : 0;
        statement.bindLong(4, (long) _tmp);
        final int _tmp_1 = entity.groupChat ? 1 : 0;
        statement.bindLong(5, (long) _tmp_1);
        statement.bindLong(6, entity.groupId);
        // theme is an int widened to long for bindLong, and the readers read it back with getInt.
        statement.bindLong(7, entity.theme);
        final int _tmp_2 = entity.isBlock ? 1 : 0;
        statement.bindLong(8, (long) _tmp_2);
        final int _tmp_3 = entity.isOnline ? 1 : 0;
        statement.bindLong(9, (long) _tmp_3);
        statement.bindLong(10, entity.lastSeen);
        statement.bindLong(11, entity.startTime);
        // id is bound last, at index 12, which matches its place at the end of the column list. A
        // null id binds NULL.
        if (entity.id == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, entity.id);
        }
    }
}
