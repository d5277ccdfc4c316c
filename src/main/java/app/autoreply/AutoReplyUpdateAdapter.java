package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.AutoReplyText;
import j1.d_2;
import chat.model.MessageType;
import n1.f_2;

/**
 * Writes every column of an existing row, looked up by its current id.
 */
public final class AutoReplyUpdateAdapter extends d_2 {
    public final AutoReplyDaoImpl dao;

    public AutoReplyUpdateAdapter(AutoReplyDaoImpl autoReplyDaoImpl, AppDatabase appDatabase) {
        super(appDatabase);
        this.dao = autoReplyDaoImpl;
    }

    @Override
    public final String b() {
        // OR ABORT makes a constraint violation fail the statement rather than replace another
        // row.
        return "UPDATE OR ABORT `AutoReplyTextDb` SET `memberId` = ?,`chatId` = ?,`messageType` = ?,`content` = ?,`duration` = ?,`imageRatio` = ?,`id` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        AutoReplyText autoReplyText = (AutoReplyText) entity;
        statement.G(1, autoReplyText.memberId);
        statement.G(2, autoReplyText.chatId);
        MessageType messageType = autoReplyText.messageType;
        if (messageType == null) {
            statement.Z(3);
        } else {
            statement.m(3, AutoReplyDaoImpl.convertMessageTypeToString(this.dao, messageType));
        }
        String content = autoReplyText.content;
        if (content == null) {
            statement.Z(4);
        } else {
            statement.m(4, content);
        }
        statement.G(5, autoReplyText.duration);
        // The float goes first here, then the index 6, unlike the other binders.
        statement.V(autoReplyText.imageRatio, 6);
        Long id = autoReplyText.id;
        if (id == null) {
            statement.Z(7);
        } else {
            statement.G(7, id.longValue());
        }
        // Id bound again for the WHERE clause
        Long whereId = autoReplyText.id;
        if (whereId == null) {
            statement.Z(8);
        } else {
            statement.G(8, whereId.longValue());
        }
    }
}
