package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import de.AutoReplyText;
import j1.e_2;
import chat.model.MessageType;
import n1.f_2;

/**
 * Binds one AutoReplyText to the insert statement; parameter positions 1 to 7 follow the column
 * order in the SQL below.
 */
public final class AutoReplyInsertAdapter extends e_2 {
    public final AutoReplyDaoImpl dao;

    public AutoReplyInsertAdapter(AutoReplyDaoImpl autoReplyDaoImpl, AppDatabase appDatabase) {
        super(appDatabase);
        this.dao = autoReplyDaoImpl;
    }

    @Override
    public final String b() {
        // OR REPLACE means a row whose id already exists is overwritten instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `AutoReplyTextDb` (`memberId`,`chatId`,`messageType`,`content`,`duration`,`imageRatio`,`id`) VALUES (?,?,?,?,?,?,?)";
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
        statement.V(autoReplyText.imageRatio, 6);
        Long id = autoReplyText.id;
        // A null id is bound as SQL NULL so the database assigns one.
        if (id == null) {
            statement.Z(7);
        } else {
            statement.G(7, id.longValue());
        }
    }
}
