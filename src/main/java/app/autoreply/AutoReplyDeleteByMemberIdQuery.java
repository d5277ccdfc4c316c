/*
 * Holds the reusable statement that deletes all auto-reply rows of one member; the caller binds
 * the member id as parameter 1.
 */
package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class AutoReplyDeleteByMemberIdQuery extends SharedSQLiteStatement {
    public AutoReplyDeleteByMemberIdQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "Delete FROM AutoReplyTextDb Where memberId =?";
    }
}
