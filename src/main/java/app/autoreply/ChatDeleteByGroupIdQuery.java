/*
 * Supplies Room with a reusable statement that deletes every ChatDbModel row whose groupId matches
 * its one bound argument.
 */
package app.autoreply;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ChatDeleteByGroupIdQuery extends SharedSQLiteStatement {
    public ChatDeleteByGroupIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "Delete FROM ChatDbModel Where groupId =?";
    }
}
