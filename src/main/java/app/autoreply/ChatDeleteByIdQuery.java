/*
 * Supplies a reusable statement that deletes the ChatDbModel row whose id equals its single bound
 * argument.
 */
package app.autoreply;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ChatDeleteByIdQuery extends SharedSQLiteStatement {
    public ChatDeleteByIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "Delete FROM ChatDbModel Where id =?";
    }
}
