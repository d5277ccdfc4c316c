package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.MessageEntity;

/**
 * Deletes one MessageDb row by id. A null id binds NULL, which matches no row, so nothing is
 * deleted.
 */
public final class MessageDeleteListAdapter extends j1.d_2 {
    public MessageDeleteListAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `MessageDb` WHERE `id` = ?";
    }

    @Override
    public final void d(n1.f_2 statement, Object item) {
        Long id = ((MessageEntity) item).id;
        if (id == null) {
            statement.Z(1);
        } else {
            statement.G(1, id);
        }
    }
}
