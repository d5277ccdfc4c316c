/*
 * Binds an AutoReplyText into an INSERT OR REPLACE over all seven columns, which the DAO's
 * insertAll runs for each entity. The message type is written through the DAO's shared converter,
 * so the stored names match what the reads expect.
 */
package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.AutoReplyText;
import androidx.room.EntityInsertionAdapter;
import chat.model.MessageType;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AutoReplyInsertAdapter extends EntityInsertionAdapter {
    /**
     * Passed only to the converter, which requires it to be non-null.
     */
    public final AutoReplyDaoImpl dao;

    public AutoReplyInsertAdapter(AutoReplyDaoImpl autoReplyDaoImpl, AppDatabase appDatabase) {
        super(appDatabase);
        this.dao = autoReplyDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `AutoReplyTextDb` (`memberId`,`chatId`,`messageType`,`content`,`duration`,`imageRatio`,`id`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * Parameter positions follow the column list in createQuery, from 1 for memberId through 7 for
     * id. Reordering one without the other writes values into the wrong columns.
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
        // imageRatio is a float widened to double for binding.
        statement.bindDouble(6, autoReplyText.imageRatio);
        Long id = autoReplyText.id;
        if (id == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, id.longValue());
        }
    }
}
