package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import j1.w_2;

/**
 * Matches on chatId, not id, so every message of that chat is deleted in one call.
 */
public final class DeleteMessageByIdStatement extends w_2 {
    public DeleteMessageByIdStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "Delete FROM MessageDb Where chatId =?";
    }
}
