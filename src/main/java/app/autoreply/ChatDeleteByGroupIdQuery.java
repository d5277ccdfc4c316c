package app.autoreply;

import j1.w_2;

/**
 * Deletes every chat row whose groupId equals parameter 1.
 */
public final class ChatDeleteByGroupIdQuery extends w_2 {
    public ChatDeleteByGroupIdQuery(j1.s_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "Delete FROM ChatDbModel Where groupId =?";
    }
}
