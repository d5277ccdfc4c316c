package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import j1.w_2;

/**
 * Statement with one placeholder, bound by the caller to the member id.
 */
public final class AutoReplyDeleteByMemberIdQuery extends w_2 {
    public AutoReplyDeleteByMemberIdQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String b() {
        return "Delete FROM AutoReplyTextDb Where memberId =?";
    }
}
