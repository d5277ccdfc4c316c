package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.InvalidNameDb;

/**
 * Insert for InvalidNameDb. A row with an existing id is replaced. A null name or id is bound as
 * NULL, not left unset.
 */
public final class InvalidNameInsertAdapter extends j1.e_2 {
    public InvalidNameInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `InvalidNameDb` (`name`,`id`) VALUES (?,?)";
    }

    @Override
    public final void d(n1.f_2 statement, Object item) {
        InvalidNameDb entity = (InvalidNameDb) item;
        if (entity.name == null) {
            statement.Z(1);
        } else {
            statement.m(1, entity.name);
        }
        if (entity.id == null) {
            statement.Z(2);
        } else {
            statement.G(2, entity.id);
        }
    }
}
