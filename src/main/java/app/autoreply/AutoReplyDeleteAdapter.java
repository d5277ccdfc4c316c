package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.AutoReplyText;
import j1.d_2;
import n1.f_2;

/**
 * Deletes rows matching only the entity's id; other fields are ignored.
 */
public final class AutoReplyDeleteAdapter extends d_2 {
    public AutoReplyDeleteAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM `AutoReplyTextDb` WHERE `id` = ?";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        Long id = ((AutoReplyText) entity).id;
        // A null id binds NULL, and "id = NULL" never matches, so nothing is deleted.
        if (id == null) {
            statement.Z(1);
        } else {
            statement.G(1, id.longValue());
        }
    }
}
