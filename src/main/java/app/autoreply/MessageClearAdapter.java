/*
 * Supplies a reusable statement that deletes the single MessageDb row whose id equals its bound
 * argument.
 */
package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class MessageClearAdapter extends SharedSQLiteStatement {
    public MessageClearAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "Delete FROM MessageDb Where id =?";
    }
}
