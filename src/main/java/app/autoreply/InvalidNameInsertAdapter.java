/*
 * Provides the INSERT OR REPLACE statement for InvalidNameDb and binds an entity's name and id to
 * its two placeholders. A row with a conflicting key is replaced.
 */
package app.autoreply;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.InvalidNameDb;

public final class InvalidNameInsertAdapter extends EntityInsertionAdapter {
    public InvalidNameInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `InvalidNameDb` (`name`,`id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        InvalidNameDb entity = (InvalidNameDb) item;
        // Both fields may be null, and a null is bound as SQL NULL at its index: name at 1, id at
        // 2.
        if (entity.name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.name);
        }
        if (entity.id == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entity.id);
        }
    }
}
