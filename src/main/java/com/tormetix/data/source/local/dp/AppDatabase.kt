package com.tormetix.data.source.local.dp

import app.autoreply.AutoReplyDao
import app.autoreply.ChatDao
import app.autoreply.ContactDao
import app.autoreply.MessageDao

import j1.s_2

/**
 * Each abstract accessor is supplied by a concrete subclass and yields one DAO type.
 */
abstract class AppDatabase : s_2() {
    abstract fun firstDao(): AutoReplyDao
    abstract fun secondDao(): ChatDao
    abstract fun thirdDao(): ContactDao
    abstract fun fourthDao(): MessageDao
}
