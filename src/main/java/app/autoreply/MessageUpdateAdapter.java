/*
 * Provides the UPDATE OR ABORT statement for MessageDb, which rewrites every column of the row
 * whose id matches the entity's id. It binds values with the same converters as the insert
 * adapter. On a constraint violation the statement aborts with an error rather than replacing
 * anything.
 */
package app.autoreply;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.MessageEntity;

public final class MessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * The DAO instance that is handed to the converter methods while binding.
     */
    public final MessageDaoImpl converters;

    public MessageUpdateAdapter(final MessageDaoImpl converters, final AppDatabase database) {
        super(database);
        this.converters = converters;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `MessageDb` SET `chatId` = ?,`memberId` = ?,`messageType` = ?,`messageStatus` = ?,`emotion` = ?,`content` = ?,`received` = ?,`time` = ?,`duration` = ?,`imageRatio` = ?,`countEmotion` = ?,`id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        MessageEntity entity = (MessageEntity) item;
        statement.bindLong(1, entity.chatId);
        statement.bindLong(2, entity.memberId);
        // Type and status follow the same rules as in the insert adapter: null type or status 0
        // bind NULL, and other values are converted to text.
        if (entity.messageType == null) {
            statement.bindNull(3);
        } else {
            final String _tmp = MessageDaoImpl.messageTypeToString(converters, entity.messageType);
            statement.bindString(3, _tmp);
        }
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
        // Booleans are written as 1 or 0. imageRatio goes through bindDouble, exactly as in the
        // insert adapter.
        final int _tmp_2 = entity.received ? 1 : 0;
        statement.bindLong(7, (long) _tmp_2);
        statement.bindLong(8, entity.time);
        statement.bindLong(9, entity.duration);
        statement.bindDouble(10, entity.imageRatio);
        statement.bindLong(11, entity.countEmotion);
        // id is bound twice: index 12 sets the id column and index 13 selects the row in the WHERE
        // clause. With a null id, WHERE id = NULL matches nothing and no row changes.
        if (entity.id == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, entity.id);
        }
        if (entity.id == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, entity.id);
        }
    }
}
