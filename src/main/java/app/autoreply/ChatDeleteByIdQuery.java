package app.autoreply;

import j1.w_2;

/**
 * Deletes the chat row whose id equals parameter 1. No matching row is not an error.
 */
public final class ChatDeleteByIdQuery extends w_2 {
    public ChatDeleteByIdQuery(j1.s_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "Delete FROM ChatDbModel Where id =?";
    }
}
