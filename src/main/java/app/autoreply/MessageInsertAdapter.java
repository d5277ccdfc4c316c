package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.MessageEntity;

/**
 * Binds a MessageEntity to the 12 insert placeholders. An existing id is replaced because the SQL
 * is INSERT OR REPLACE.
 */
public final class MessageInsertAdapter extends j1.e_2 {
    public final MessageDaoImpl2 converters;

    public MessageInsertAdapter(final MessageDaoImpl2 converters, final AppDatabase database) {
        super(database);
        this.converters = converters;
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `MessageDb` (`chatId`,`memberId`,`messageType`,`messageStatus`,`emotion`,`content`,`received`,`time`,`duration`,`imageRatio`,`countEmotion`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(n1.f_2 statement, Object item) {
        MessageEntity entity = (MessageEntity) item;
        statement.G(1, entity.chatId);
        statement.G(2, entity.memberId);
        if (entity.messageType == null) {
            statement.Z(3);
        } else {
            // messageType is stored as the String the converter returns. A null type is written as
            // NULL and is never passed to the converter.
            final String _tmp = MessageDaoImpl2.messageTypeToString(converters, entity.messageType);
            statement.m(3, _tmp);
        }
        // A messageStatus of 0 is written as NULL and never passed to the converter, so on disk a
        // status of 0 and a missing value look the same.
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
        if (entity.id == null) {
            statement.Z(12);
        } else {
            statement.G(12, entity.id);
        }
    }
}
