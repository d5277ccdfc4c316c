/*
 * Room delete-by-entity adapter for MessageDb. Each MessageEntity bound to it removes the row with
 * the same id, and handleMultiple runs it once per entity in a list.
 */
package app.autoreply;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.MessageEntity;

public final class MessageDeleteListAdapter extends EntityDeletionOrUpdateAdapter {
    public MessageDeleteListAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `MessageDb` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        Long id = ((MessageEntity) item).id;
        // A null id binds NULL, which matches no row, so that entity adds 0 to the deleted count.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
    }
}
