/*
 * Supplies a reusable statement that deletes every MessageDb row whose chatId equals its one
 * argument, so a single call removes all of a chat's messages.
 */
package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteMessageByIdStatement extends SharedSQLiteStatement {
    public DeleteMessageByIdStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "Delete FROM MessageDb Where chatId =?";
    }
}
