/*
 * Provides the INSERT OR REPLACE statement for MessageDb and binds a MessageEntity's twelve fields
 * to it. MessageDaoImpl's converters store the message type and status as text. A row whose key
 * already exists is replaced.
 */
package app.autoreply;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.MessageEntity;

public final class MessageInsertAdapter extends EntityInsertionAdapter {
    /**
     * The DAO instance that is passed on to MessageDaoImpl's static converter methods during bind.
     */
    public final MessageDaoImpl converters;

    public MessageInsertAdapter(final MessageDaoImpl converters, final AppDatabase database) {
        super(database);
        this.converters = converters;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `MessageDb` (`chatId`,`memberId`,`messageType`,`messageStatus`,`emotion`,`content`,`received`,`time`,`duration`,`imageRatio`,`countEmotion`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        MessageEntity entity = (MessageEntity) item;
        statement.bindLong(1, entity.chatId);
        statement.bindLong(2, entity.memberId);
        // A null type binds NULL. Otherwise the enum is stored as its name text, for example
        // MessageType.Photo as 'Photo'.
        if (entity.messageType == null) {
            statement.bindNull(3);
        } else {
            final String _tmp = MessageDaoImpl.messageTypeToString(converters, entity.messageType);
            statement.bindString(3, _tmp);
        }
        // Status 0 binds NULL without calling the converter. Values 1 to 4 are stored as text, for
        // example 2 as 'Send'.
        if (entity.messageStatus == 0) {
            statement.bindNull(4);
        } else {
            final String _tmp_1 = MessageDaoImpl.messageStatusToString(converters, entity.messageStatus);
            statement.bindString(4, _tmp_1);
        }
        if (entity.emotion == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.emotion);
        }
        if (entity.content == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.content);
        }
        // received is written as 1 or 0. The readers treat any nonzero value as true.
        final int _tmp_2 = entity.received ? 1 : 0;
        statement.bindLong(7, (long) _tmp_2);
        statement.bindLong(8, entity.time);
        statement.bindLong(9, entity.duration);
        // imageRatio is a float widened to double for bindDouble, and the readers narrow it back
        // with getFloat.
        statement.bindDouble(10, entity.imageRatio);
        statement.bindLong(11, entity.countEmotion);
        // id is bound last, at index 12, matching its place in the column list. A null id binds
        // NULL.
        if (entity.id == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, entity.id);
        }
    }
}
