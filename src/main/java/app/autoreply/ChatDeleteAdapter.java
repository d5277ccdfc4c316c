/*
 * Builds Room's delete-by-entity statement for ChatDbModel, which removes the single row whose id
 * equals the given ChatDb's id.
 */
package app.autoreply;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.ChatDb;

public final class ChatDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public ChatDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ChatDbModel` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        Long id = ((ChatDb) item).id;
        // A null id is bound as NULL. Since id = NULL is never true in SQL, such an entity deletes
        // nothing.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
    }
}
