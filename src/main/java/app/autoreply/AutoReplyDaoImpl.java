package app.autoreply;

import android.database.Cursor;

import com.bumptech.glide.manager.b_2;
import com.tormetix.data.source.local.dp.AppDatabase;

import de.AutoReplyText;
import j1.s_2;
import j1.u_2;
import chat.model.MessageType;
import n1.f_2;

import java.util.ArrayList;

/**
 * Runs each write inside a transaction that is ended in finally, so a thrown error never leaves
 * one open.
 */
public final class AutoReplyDaoImpl implements AutoReplyDao {
    public final s_2 database;
    public final AutoReplyInsertAdapter insertAdapter;
    public final AutoReplyDeleteAdapter deleteAdapter;
    public final AutoReplyDeleteByChatIdQuery deleteByChatIdQuery;
    public final AutoReplyDeleteByMemberIdQuery deleteByMemberIdQuery;

    public AutoReplyDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new AutoReplyInsertAdapter(this, appDatabase);
        this.deleteAdapter = new AutoReplyDeleteAdapter(appDatabase);
        // The update adapter is created but not kept
        new AutoReplyUpdateAdapter(this, appDatabase);
        this.deleteByChatIdQuery = new AutoReplyDeleteByChatIdQuery(appDatabase);
        this.deleteByMemberIdQuery = new AutoReplyDeleteByMemberIdQuery(appDatabase);
    }

    /**
     * Inverse of convertMessageTypeToString; a stored name outside the nine listed throws instead
     * of mapping to a default.
     */
    public static MessageType convertStringToMessageType(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "Header":
                return MessageType.Header;
            case "UnSend":
                return MessageType.UnSend;
            case "VideoCall":
                return MessageType.VideoCall;
            case "Sticker":
                return MessageType.Sticker;
            case "Text":
                return MessageType.Text;
            case "Photo":
                return MessageType.Photo;
            case "Voice":
                return MessageType.Voice;
            case "VoiceCall":
                return MessageType.VoiceCall;
            case "Blocked":
                return MessageType.Blocked;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Maps by ordinal, so the case numbers must follow the declaration order of MessageType;
     * reordering the enum silently changes stored names. Example: ordinal 1 is stored as "Text".
     */
    public static String convertMessageTypeToString(AutoReplyDaoImpl autoReplyDaoImpl, MessageType messageType) {
        autoReplyDaoImpl.getClass();
        if (messageType == null) {
            return null;
        }
        // The names here must match the strings accepted by convertStringToMessageType, or rows
        // written here cannot be read back.
        switch (messageType.ordinal()) {
            case 0:
                return "Header";
            case 1:
                return "Text";
            case 2:
                return "Photo";
            case 3:
                return "Sticker";
            case 4:
                return "Voice";
            case 5:
                return "UnSend";
            case 6:
                return "VoiceCall";
            case 7:
                return "VideoCall";
            case 8:
                return "Blocked";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageType);
        }
    }

    @Override
    public final int delete(ArrayList<AutoReplyText> autoReplyTexts) {
        AutoReplyDeleteAdapter autoReplyDeleteAdapter = this.deleteAdapter;
        this.database.b();
        // The transaction is begun before the try; the finally always ends it, and only reaching
        // the line after the deletes commits it.
        this.database.c();
        try {
            // Count of rows removed; an empty list gives 0.
            int deletedCount = autoReplyDeleteAdapter.e(autoReplyTexts) + 0;
            this.database.m();
            return deletedCount;
        } finally {
            this.database.j();
        }
    }

    @Override
    public final int deleteByChatId(long chatId) {
        this.database.b();
        // The statement is acquired before the transaction and handed back in finally, even when
        // execution throws.
        f_2 statement = this.deleteByChatIdQuery.a();
        statement.G(1, chatId);
        this.database.c();
        try {
            int deletedCount = statement.q();
            this.database.m();
            return deletedCount;
        } finally {
            this.database.j();
            // The statement is released only after the transaction has ended.
            this.deleteByChatIdQuery.c(statement);
        }
    }

    @Override
    public final int deleteByMemberId(long memberId) {
        this.database.b();
        // Same acquire, bind, execute, release order as deleteByChatId.
        f_2 statement = this.deleteByMemberIdQuery.a();
        statement.G(1, memberId);
        this.database.c();
        try {
            int deletedCount = statement.q();
            this.database.m();
            return deletedCount;
        } finally {
            this.database.j();
            this.deleteByMemberIdQuery.c(statement);
        }
    }

    @Override
    public final ArrayList getByChatId(long chatIdArg) {
        u_2 query = u_2.h(1, "SELECT * FROM AutoReplyTextDb Where chatId =? order by id ASC");
        query.G(1, chatIdArg);
        this.database.b();
        // The cursor and query are both closed in finally, also when decoding a row throws.
        Cursor cursor = com.google.gson.internal.b_2.r(this.database, query);
        try {
            int memberIdIndex = b_2.i(cursor, "memberId");
            int chatIdIndex = b_2.i(cursor, "chatId");
            int messageTypeIndex = b_2.i(cursor, "messageType");
            int contentIndex = b_2.i(cursor, "content");
            int durationIndex = b_2.i(cursor, "duration");
            int imageRatioIndex = b_2.i(cursor, "imageRatio");
            int idIndex = b_2.i(cursor, "id");
            // Sized from the row count so the list does not need to grow while filling.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long memberId = cursor.getLong(memberIdIndex);
                long chatId = cursor.getLong(chatIdIndex);
                // An unknown stored type string throws here and aborts the whole read.
                MessageType messageType = convertStringToMessageType(cursor.getString(messageTypeIndex));
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                long duration = cursor.getLong(durationIndex);
                float imageRatio = cursor.getFloat(imageRatioIndex);
                Long id = null;
                AutoReplyText autoReplyText = new AutoReplyText(memberId, chatId, messageType, content, duration, imageRatio);
                // id is set after construction because the constructor takes no id.
                if (!cursor.isNull(idIndex)) {
                    id = Long.valueOf(cursor.getLong(idIndex));
                }
                autoReplyText.id = id;
                list.add(autoReplyText);
            }
            return list;
        } finally {
            cursor.close();
            query.o();
        }
    }

    @Override
    public final ArrayList getByMemberId(long memberIdArg) {
        u_2 query = u_2.h(1, "SELECT * FROM AutoReplyTextDb Where memberId =?");
        query.G(1, memberIdArg);
        this.database.b();
        Cursor cursor = com.google.gson.internal.b_2.r(this.database, query);
        try {
            int memberIdIndex = b_2.i(cursor, "memberId");
            int chatIdIndex = b_2.i(cursor, "chatId");
            int messageTypeIndex = b_2.i(cursor, "messageType");
            int contentIndex = b_2.i(cursor, "content");
            int durationIndex = b_2.i(cursor, "duration");
            int imageRatioIndex = b_2.i(cursor, "imageRatio");
            int idIndex = b_2.i(cursor, "id");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long memberId = cursor.getLong(memberIdIndex);
                long chatId = cursor.getLong(chatIdIndex);
                MessageType messageType = convertStringToMessageType(cursor.getString(messageTypeIndex));
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                long duration = cursor.getLong(durationIndex);
                float imageRatio = cursor.getFloat(imageRatioIndex);
                Long id = null;
                AutoReplyText autoReplyText = new AutoReplyText(memberId, chatId, messageType, content, duration, imageRatio);
                if (!cursor.isNull(idIndex)) {
                    id = Long.valueOf(cursor.getLong(idIndex));
                }
                autoReplyText.id = id;
                list.add(autoReplyText);
            }
            return list;
        } finally {
            cursor.close();
            query.o();
        }
    }

    @Override
    public final void insertAll(ArrayList<AutoReplyText> autoReplyTexts) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.f(autoReplyTexts);
            this.database.m();
        } finally {
            this.database.j();
        }
    }

    @Override
    public final AutoReplyText getFirstByChatId(long chatIdArg) {
        AutoReplyText autoReplyText;
        u_2 query = u_2.h(1, "SELECT * FROM AutoReplyTextDb Where chatId =? order by id ASC limit 1");
        query.G(1, chatIdArg);
        this.database.b();
        Cursor cursor = com.google.gson.internal.b_2.r(this.database, query);
        try {
            int memberIdIndex = b_2.i(cursor, "memberId");
            int chatIdIndex = b_2.i(cursor, "chatId");
            int messageTypeIndex = b_2.i(cursor, "messageType");
            int contentIndex = b_2.i(cursor, "content");
            int durationIndex = b_2.i(cursor, "duration");
            int imageRatioIndex = b_2.i(cursor, "imageRatio");
            int idIndex = b_2.i(cursor, "id");
            // moveToFirst being false means no row matched.
            if (cursor.moveToFirst()) {
                autoReplyText = new AutoReplyText(cursor.getLong(memberIdIndex), cursor.getLong(chatIdIndex), convertStringToMessageType(cursor.getString(messageTypeIndex)), cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.getLong(durationIndex), cursor.getFloat(imageRatioIndex));
                autoReplyText.id = !cursor.isNull(idIndex) ? Long.valueOf(cursor.getLong(idIndex)) : null;
            } else {
                autoReplyText = null;
            }
            return autoReplyText;
        } finally {
            cursor.close();
            query.o();
        }
    }
}
