package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import j1.w_2;

/**
 * Statement with one placeholder, bound by the caller to the chat id.
 */
public final class AutoReplyDeleteByChatIdQuery extends w_2 {
    public AutoReplyDeleteByChatIdQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String b() {
        return "Delete FROM AutoReplyTextDb Where chatId =?";
    }
}
