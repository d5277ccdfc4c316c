package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import j1.w_2;

/**
 * Deletes the single MessageDb row whose id equals parameter 1.
 */
public final class MessageClearAdapter extends w_2 {
    public MessageClearAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "Delete FROM MessageDb Where id =?";
    }
}
