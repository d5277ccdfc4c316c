/*
 * Deletes auto-reply rows one entity at a time, matching each row on the entity's id.
 */
package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.AutoReplyText;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AutoReplyDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public AutoReplyDeleteAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `AutoReplyTextDb` WHERE `id` = ?";
    }

    /**
     * A null id binds NULL, and id = NULL matches no row, so such an entity deletes nothing.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Long id = ((AutoReplyText) entity).id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }
    }
}
