package app.autoreply;

import de.ChatDb;

/**
 * Deletes by id. A null id is bound as NULL, and "id = NULL" matches no row.
 */
public final class ChatDeleteAdapter extends j1.d_2 {
    public ChatDeleteAdapter(j1.s_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `ChatDbModel` WHERE `id` = ?";
    }

    @Override
    public final void d(n1.f_2 statement, Object item) {
        Long id = ((ChatDb) item).id;
        if (id == null) {
            statement.Z(1);
        } else {
            statement.G(1, id);
        }
    }
}
