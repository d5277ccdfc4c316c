/*
 * Implements the app's Room database with four tables: chats, messages, auto-reply texts and
 * names. createOpenHelper wires a RoomOpenHelper.Delegate into the SQLite open helper, so table
 * creation, schema checks and lifecycle callbacks all run through that delegate. The invalidation
 * tracker watches the same four tables that createAllTables makes, and clearAllTables empties them
 * in one transaction. DAO instances are created lazily, cached in volatile fields shared across
 * threads, and built under the database object's lock.
 */
package com.tormetix.data.source.local.dp;

import android.content.Context;

import app.autoreply.AutoReplyDao;
import app.autoreply.AutoReplyDaoImpl;
import app.autoreply.ChatDao;
import app.autoreply.ChatDaoImpl;
import app.autoreply.ContactDao;
import app.autoreply.MessageDao;
import app.autoreply.ContactDaoImpl;
import app.autoreply.MessageDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field stays null until its getter first runs and from then on holds that single
     * instance. Being volatile lets the unlocked null check in the getters see a fully constructed
     * object.
     */
    public volatile AutoReplyDaoImpl autoReplyDao;
    public volatile ChatDaoImpl chatDao;
    public volatile ContactDaoImpl invalidNameDao;
    public volatile MessageDaoImpl messageDao;

    @Override // room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps are empty; the four names listed
        // are the tables whose changes the tracker reports.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "ChatDbModel", "MessageDb", "AutoReplyTextDb", "InvalidNameDb");
    }

    @Override // room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
        // The 1 is the schema version this delegate builds. The first string after the delegate is
        // the identity hash that createAllTables also writes into room_master_table.
        RoomOpenHelper callback = new RoomOpenHelper(databaseConfig, new RoomOpenHelper.Delegate(1) {
            @Override // room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Called before any migration runs, so full-text sync triggers kept by Room are
                // dropped first.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives name, SQL type, not-null flag, primary-key position, default
                // and origin. For example, mute is INTEGER with notNull true, name is TEXT with
                // false, and only id has primary-key position 1, which matches the CREATE TABLE
                // text below.
                HashMap hashMap = new HashMap(12);
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                hashMap.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                hashMap.put("mute", new TableInfo.Column("mute", "INTEGER", true, 0, null, 1));
                hashMap.put("groupChat", new TableInfo.Column("groupChat", "INTEGER", true, 0, null, 1));
                hashMap.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, 1));
                hashMap.put("theme", new TableInfo.Column("theme", "INTEGER", true, 0, null, 1));
                hashMap.put("isBlock", new TableInfo.Column("isBlock", "INTEGER", true, 0, null, 1));
                hashMap.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, 1));
                hashMap.put("lastSeen", new TableInfo.Column("lastSeen", "INTEGER", true, 0, null, 1));
                hashMap.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                // The two empty sets are the expected foreign keys and indices; this table
                // declares neither.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo chatInfo = new TableInfo("ChatDbModel", hashMap, hashSet, hashSet2);
                TableInfo chatExisting = TableInfo.read(db, "ChatDbModel");
                // The first table that differs ends the check and returns false, with both the
                // expected and found layouts in the message. Tables after it are not read.
                if (!chatInfo.equals(chatExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChatDbModel(com.tormetix.data.source.local.model.ChatDbModel).\n Expected:\n" + chatInfo + "\n Found:\n" + chatExisting);
                }
                // Must list exactly the columns of the MessageDb CREATE statement with the same
                // types and nullability, or opening reports a mismatch. Here messageType and
                // messageStatus are not null, while emotion and content may be null.
                HashMap hashMap2 = new HashMap(12);
                hashMap2.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, 1));
                hashMap2.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 0, null, 1));
                hashMap2.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, 1));
                hashMap2.put("messageStatus", new TableInfo.Column("messageStatus", "TEXT", true, 0, null, 1));
                hashMap2.put("emotion", new TableInfo.Column("emotion", "TEXT", false, 0, null, 1));
                hashMap2.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                hashMap2.put("received", new TableInfo.Column("received", "INTEGER", true, 0, null, 1));
                hashMap2.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                hashMap2.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                hashMap2.put("imageRatio", new TableInfo.Column("imageRatio", "REAL", true, 0, null, 1));
                hashMap2.put("countEmotion", new TableInfo.Column("countEmotion", "INTEGER", true, 0, null, 1));
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo messageInfo = new TableInfo("MessageDb", hashMap2, hashSet3, hashSet4);
                TableInfo messageExisting = TableInfo.read(db, "MessageDb");
                if (!messageInfo.equals(messageExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "MessageDb(com.tormetix.data.source.local.model.MessageDb).\n Expected:\n" + messageInfo + "\n Found:\n" + messageExisting);
                }
                // Seven columns that are a subset of MessageDb's, with no messageStatus, emotion,
                // received, time or countEmotion.
                HashMap hashMap3 = new HashMap(7);
                hashMap3.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 0, null, 1));
                hashMap3.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, 1));
                hashMap3.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, 1));
                hashMap3.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                hashMap3.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                hashMap3.put("imageRatio", new TableInfo.Column("imageRatio", "REAL", true, 0, null, 1));
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo autoReplyInfo = new TableInfo("AutoReplyTextDb", hashMap3, hashSet5, hashSet6);
                TableInfo autoReplyExisting = TableInfo.read(db, "AutoReplyTextDb");
                if (!autoReplyInfo.equals(autoReplyExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "AutoReplyTextDb(com.tormetix.data.source.local.model.AutoReplyTextDb).\n Expected:\n" + autoReplyInfo + "\n Found:\n" + autoReplyExisting);
                }
                // name is not null here, unlike the nullable name column of ChatDbModel.
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo invalidNameInfo = new TableInfo("InvalidNameDb", hashMap4, hashSet7, hashSet8);
                TableInfo invalidNameExisting = TableInfo.read(db, "InvalidNameDb");
                if (!invalidNameInfo.equals(invalidNameExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "InvalidNameDb(com.tormetix.data.source.local.model.InvalidNameDb).\n Expected:\n" + invalidNameInfo + "\n Found:\n" + invalidNameExisting);
                }
                // Reached only when all four tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override // room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this run on a file that already holds some of the tables.
                // AUTOINCREMENT on id means SQLite never reuses the id of a deleted row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ChatDbModel` (`name` TEXT, `phone` TEXT, `avatar` TEXT, `mute` INTEGER NOT NULL, `groupChat` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `theme` INTEGER NOT NULL, `isBlock` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `lastSeen` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `MessageDb` (`chatId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `messageType` TEXT NOT NULL, `messageStatus` TEXT NOT NULL, `emotion` TEXT, `content` TEXT, `received` INTEGER NOT NULL, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `imageRatio` REAL NOT NULL, `countEmotion` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AutoReplyTextDb` (`memberId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `messageType` TEXT NOT NULL, `content` TEXT, `duration` INTEGER NOT NULL, `imageRatio` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `InvalidNameDb` (`name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                // Room keeps the schema identity in its own table. Because the id is fixed, INSERT
                // OR REPLACE leaves a single row and overwrites any earlier hash.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1438a584ac439677593ce7897a1233aa')");
            }

            @Override // room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the four data tables; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `ChatDbModel`");
                db.execSQL("DROP TABLE IF EXISTS `MessageDb`");
                db.execSQL("DROP TABLE IF EXISTS `AutoReplyTextDb`");
                db.execSQL("DROP TABLE IF EXISTS `InvalidNameDb`");
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override // room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
                // Each registered callback gets the new database in list order.
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override // room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database and starts the invalidation tracker on it before the
                // callbacks' onOpen, so the tracker is ready when they run.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }
        }, "1438a584ac439677593ce7897a1233aa", "6eb6027b92bb4dcd9eb4cd8db1398c0b");
        Context context = databaseConfig.context;
        // A null context throws here, before any helper is built.
        Intrinsics.checkNotNullParameter(context, "context");
        // The factory from the configuration chooses the SQLite helper. The name selects the
        // database file, and the callback routes open, create and upgrade events to the delegate
        // above.
        return databaseConfig.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfig.name).callback(callback).build());
    }

    @Override // room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> linkedHashMap) {
        // There are no auto-migrations: the spec map is ignored and an empty list is returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override // room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // room.RoomDatabase
    public final void clearAllTables() {
        // Must not run on the main thread, since it deletes every row and may vacuum the file.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes commit together, or none of them do if one fails.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ChatDbModel`");
            _db.execSQL("DELETE FROM `MessageDb`");
            _db.execSQL("DELETE FROM `AutoReplyTextDb`");
            _db.execSQL("DELETE FROM `InvalidNameDb`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs even when a delete throws. It ends the transaction, then
            // forces a full WAL checkpoint so the changes reach the main file. It vacuums only
            // outside a transaction, because SQLite refuses VACUUM inside one.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, so none of them needs a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(ChatDao.class, Collections.emptyList());
        hashMap.put(MessageDao.class, Collections.emptyList());
        hashMap.put(AutoReplyDao.class, Collections.emptyList());
        hashMap.put(ContactDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * firstDao to fourthDao just call the named getters and share their cached instances.
     */
    @Override // com.tormetix.data.source.local.dp.AppDatabase
    public final AutoReplyDao firstDao() {
        return getAutoReplyDao();
    }

    @Override // com.tormetix.data.source.local.dp.AppDatabase
    public final ChatDao secondDao() {
        return getChatDao();
    }

    @Override // com.tormetix.data.source.local.dp.AppDatabase
    public final ContactDao thirdDao() {
        return getContactDao();
    }

    @Override // com.tormetix.data.source.local.dp.AppDatabase
    public final MessageDao fourthDao() {
        return getMessageDao();
    }

    @Override // com.tormetix.data.source.local.dp.AppDatabase
    public final AutoReplyDao getAutoReplyDao() {
        AutoReplyDaoImpl autoReplyDaoImpl;
        // Double-checked locking: the unlocked read returns a cached DAO without taking the lock.
        // The second check under the lock stops two threads from each building one.
        if (this.autoReplyDao != null) {
            return this.autoReplyDao;
        }
        synchronized (this) {
            if (this.autoReplyDao == null) {
                this.autoReplyDao = new AutoReplyDaoImpl(this);
            }
            // Reading the field into a local inside the lock means the return does not read the
            // volatile field again.
            autoReplyDaoImpl = this.autoReplyDao;
        }
        return autoReplyDaoImpl;
    }

    @Override // com.tormetix.data.source.local.dp.AppDatabase
    public final ChatDao getChatDao() {
        ChatDaoImpl chatDaoImpl;
        // Same lazy, single creation as getAutoReplyDao, here for the chat DAO.
        if (this.chatDao != null) {
            return this.chatDao;
        }
        synchronized (this) {
            if (this.chatDao == null) {
                this.chatDao = new ChatDaoImpl(this);
            }
            chatDaoImpl = this.chatDao;
        }
        return chatDaoImpl;
    }

    /**
     * The ContactDao here is the ContactDaoImpl held in the invalidNameDao field. The field and
     * the type must stay consistent with each other.
     */
    @Override // com.tormetix.data.source.local.dp.AppDatabase
    public final ContactDao getContactDao() {
        ContactDaoImpl contactDaoImpl;
        if (this.invalidNameDao != null) {
            return this.invalidNameDao;
        }
        synchronized (this) {
            if (this.invalidNameDao == null) {
                this.invalidNameDao = new ContactDaoImpl(this);
            }
            contactDaoImpl = this.invalidNameDao;
        }
        return contactDaoImpl;
    }

    @Override // com.tormetix.data.source.local.dp.AppDatabase
    public final MessageDao getMessageDao() {
        MessageDaoImpl messageDaoImpl;
        // All four getters lock on this same database object, so building one DAO briefly blocks
        // first-time callers of the others.
        if (this.messageDao != null) {
            return this.messageDao;
        }
        synchronized (this) {
            if (this.messageDao == null) {
                this.messageDao = new MessageDaoImpl(this);
            }
            messageDaoImpl = this.messageDao;
        }
        return messageDaoImpl;
    }
}
