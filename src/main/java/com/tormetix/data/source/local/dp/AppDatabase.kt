/*
 * Room database that hands out the auto-reply, chat, contact and message DAOs. Each DAO is
 * reachable three ways: a numbered abstract getter, a get-prefixed abstract getter, and a plain
 * wrapper that only forwards to the get-prefixed one.
 */
package com.tormetix.data.source.local.dp

import app.autoreply.AutoReplyDao
import app.autoreply.ChatDao
import app.autoreply.ContactDao
import app.autoreply.MessageDao

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun firstDao(): AutoReplyDao
    abstract fun secondDao(): ChatDao
    abstract fun thirdDao(): ContactDao
    abstract fun fourthDao(): MessageDao

    // The names AppDatabase_Impl implements and the repositories call, for the same four DAOs.
    abstract fun getAutoReplyDao(): AutoReplyDao
    abstract fun getChatDao(): ChatDao
    abstract fun getContactDao(): ContactDao
    abstract fun getMessageDao(): MessageDao
    fun autoReplyDao(): AutoReplyDao = getAutoReplyDao()
    fun chatDao(): ChatDao = getChatDao()
    /**
     * chatNameDao forwards to getContactDao, so it returns the contact DAO rather than a separate
     * one.
     */
    fun chatNameDao(): ContactDao = getContactDao()
    fun messageDao(): MessageDao = getMessageDao()
}
