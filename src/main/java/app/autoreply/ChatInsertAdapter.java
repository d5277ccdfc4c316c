package app.autoreply;

import de.ChatDb;

/**
 * Binds a ChatDb to the 12 insert placeholders. Indexes follow the column list in b(), with id
 * last at 12, and must stay in step with it.
 */
public final class ChatInsertAdapter extends j1.e_2 {
    public ChatInsertAdapter(j1.s_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `ChatDbModel` (`name`,`phone`,`avatar`,`mute`,`groupChat`,`groupId`,`theme`,`isBlock`,`isOnline`,`lastSeen`,`startTime`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(n1.f_2 statement, Object item) {
        ChatDb entity = (ChatDb) item;
        if (entity.name == null) {
            statement.Z(1);
        } else {
            statement.m(1, entity.name);
        }
        if (entity.phone == null) {
            statement.Z(2);
        } else {
            statement.m(2, entity.phone);
        }
        if (entity.avatar == null) {
            statement.Z(3);
        } else {
            statement.m(3, entity.avatar);
        }
        // Booleans are written as 1 or 0, which the nonzero test in ChatDaoImpl reads back
        // unchanged.
        final int _tmp = entity.mute ? 1 : 0;
        statement.G(4, (long) _tmp);
        final int _tmp_1 = entity.groupChat ? 1 : 0;
        statement.G(5, (long) _tmp_1);
        statement.G(6, entity.groupId);
        statement.G(7, entity.theme);
        final int _tmp_2 = entity.isBlock ? 1 : 0;
        statement.G(8, (long) _tmp_2);
        final int _tmp_3 = entity.isOnline ? 1 : 0;
        statement.G(9, (long) _tmp_3);
        statement.G(10, entity.lastSeen);
        statement.G(11, entity.startTime);
        // A null id is written as NULL rather than skipped, so all 12 placeholders are always set.
        if (entity.id == null) {
            statement.Z(12);
        } else {
            statement.G(12, entity.id);
        }
    }
}
