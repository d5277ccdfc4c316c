/*
 * Binds an AutoReplyText into an UPDATE that rewrites every column of the row whose id matches,
 * and aborts the statement on a constraint violation. The DAO constructs one but does not keep it
 * in any field. The message type goes through the DAO's shared converter, as it does on insert.
 */
package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.AutoReplyText;
import androidx.room.EntityDeletionOrUpdateAdapter;
import chat.model.MessageType;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AutoReplyUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final AutoReplyDaoImpl dao;

    public AutoReplyUpdateAdapter(AutoReplyDaoImpl autoReplyDaoImpl, AppDatabase appDatabase) {
        super(appDatabase);
        this.dao = autoReplyDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `AutoReplyTextDb` SET `memberId` = ?,`chatId` = ?,`messageType` = ?,`content` = ?,`duration` = ?,`imageRatio` = ?,`id` = ? WHERE `id` = ?";
    }

    /**
     * Parameters 1 to 7 are the SET values in createQuery's column order, and parameter 8 is the
     * WHERE id. The same id therefore fills both 7 and 8, so an update keeps the row's id
     * unchanged.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        AutoReplyText autoReplyText = (AutoReplyText) entity;
        statement.bindLong(1, autoReplyText.memberId);
        statement.bindLong(2, autoReplyText.chatId);
        MessageType messageType = autoReplyText.messageType;
        if (messageType == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, AutoReplyDaoImpl.convertMessageTypeToString(this.dao, messageType));
        }
        String content = autoReplyText.content;
        if (content == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, content);
        }
        statement.bindLong(5, autoReplyText.duration);
        statement.bindDouble(6, autoReplyText.imageRatio);
        Long id = autoReplyText.id;
        if (id == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, id.longValue());
        }
        // Id bound again for the WHERE clause
        Long whereId = autoReplyText.id;
        // With a null id, the WHERE clause compares against NULL, so no row is updated.
        if (whereId == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, whereId.longValue());
        }
    }
}
