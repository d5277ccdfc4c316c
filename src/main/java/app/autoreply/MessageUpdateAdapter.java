package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.MessageEntity;

/**
 * Rewrites every column of the MessageDb row matched by id. Under UPDATE OR ABORT, a constraint
 * conflict stops the statement instead of replacing rows.
 */
public final class MessageUpdateAdapter extends j1.d_2 {
    public final MessageDaoImpl2 converters;

    public MessageUpdateAdapter(final MessageDaoImpl2 converters, final AppDatabase database) {
        super(database);
        this.converters = converters;
    }

    @Override
    public final String b() {
        return "UPDATE OR ABORT `MessageDb` SET `chatId` = ?,`memberId` = ?,`messageType` = ?,`messageStatus` = ?,`emotion` = ?,`content` = ?,`received` = ?,`time` = ?,`duration` = ?,`imageRatio` = ?,`countEmotion` = ?,`id` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(n1.f_2 statement, Object item) {
        MessageEntity entity = (MessageEntity) item;
        statement.G(1, entity.chatId);
        statement.G(2, entity.memberId);
        if (entity.messageType == null) {
            statement.Z(3);
        } else {
            final String _tmp = MessageDaoImpl2.messageTypeToString(converters, entity.messageType);
            statement.m(3, _tmp);
        }
        // Same rule as the insert: a status of 0 is stored as NULL.
        if (entity.messageStatus == 0) {
            statement.Z(4);
        } else {
            final String _tmp_1 = MessageDaoImpl2.messageStatusToString(converters, entity.messageStatus);
            statement.m(4, _tmp_1);
        }
        if (entity.emotion == null) {
            statement.Z(5);
        } else {
            statement.m(5, entity.emotion);
        }
        if (entity.content == null) {
            statement.Z(6);
        } else {
            statement.m(6, entity.content);
        }
        final int _tmp_2 = entity.received ? 1 : 0;
        statement.G(7, (long) _tmp_2);
        statement.G(8, entity.time);
        statement.G(9, entity.duration);
        statement.V(entity.imageRatio, 10);
        statement.G(11, entity.countEmotion);
        // id is bound twice: index 12 sets the column and index 13 selects the row. Both come from
        // entity.id, so the key never changes.
        if (entity.id == null) {
            statement.Z(12);
        } else {
            statement.G(12, entity.id);
        }
        // With a null id the WHERE clause becomes "id = NULL", which matches no row, so the update
        // changes nothing.
        if (entity.id == null) {
            statement.Z(13);
        } else {
            statement.G(13, entity.id);
        }
    }
}
