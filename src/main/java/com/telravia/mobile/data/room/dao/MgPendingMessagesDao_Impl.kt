/*
 * Implements the pending-message queries by hand over `mg_pending_messages`. bindRow writes a
 * message into parameters 1 to 4 for both the insert and the update statement, and readMessage
 * rebuilds a message by column name for every read. Together these two define the row format:
 * parcel bytes for the message and the enum name for the status. Reads go through __db.read, the
 * two streams through __db.observe on the same table, and the fixed-text writes through shared
 * statements run by __db.execute.
 */
package com.telravia.mobile.data.room.dao

import android.database.Cursor
import com.telravia.core.android.toBytes
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.MessageConverter
import com.telravia.mobile.data.room.dao.base.DeletionOrUpdateAdapter
import com.telravia.mobile.data.room.dao.base.InsertionAdapter
import com.telravia.mobile.data.room.dao.base.SharedStatement
import com.telravia.mobile.data.room.dao.base.blobOrNull
import com.telravia.mobile.data.room.dao.base.execute
import com.telravia.mobile.data.room.dao.base.executeSql
import com.telravia.mobile.data.room.dao.base.firstRowOrNull
import com.telravia.mobile.data.room.dao.base.mapRows
import com.telravia.mobile.data.room.dao.base.observe
import com.telravia.mobile.data.room.dao.base.placeholders
import com.telravia.mobile.data.room.dao.base.read
import com.telravia.mobile.data.room.dao.base.stringOrNull
import com.telravia.mobile.data.room.dao.base.write
import com.telravia.mobile.data.room.entity.MgPendingMessage
import com.telravia.mobile.model.room.MessageQueueStatus
import kotlinx.coroutines.flow.Flow

/**
 * The `mg_pending_messages` table: the message is stored as its parcel bytes and the queue status
 * by name.
 */
class MgPendingMessagesDao_Impl(private val __db: AppDatabase) : MgPendingMessagesDao {

    private val __insertionAdapterOfMgPendingMessage = InsertionAdapter<MgPendingMessage>(
        __db,
        "INSERT OR REPLACE INTO `mg_pending_messages` (`id`,`chat_id`,`message`,`message_queue_status`) VALUES (?,?,?,?)",
    ) { statement, entity -> bindRow(statement, entity) }

    private val __deletionAdapterOfMgPendingMessage = DeletionOrUpdateAdapter<MgPendingMessage>(
        __db,
        "DELETE FROM `mg_pending_messages` WHERE `id` = ?",
    ) { statement, entity -> statement.bindString(1, entity.id) }

    /**
     * bindRow fills parameters 1 to 4 and parameter 5 repeats the id for the WHERE, so a row is
     * matched by its own id and the id itself stays as it was.
     */
    private val __updateAdapterOfMgPendingMessage = DeletionOrUpdateAdapter<MgPendingMessage>(
        __db,
        "UPDATE OR REPLACE `mg_pending_messages` SET `id` = ?,`chat_id` = ?,`message` = ?,`message_queue_status` = ? WHERE `id` = ?",
    ) { statement, entity ->
        bindRow(statement, entity)
        statement.bindString(5, entity.id)
    }

    /**
     * The parameters come in the order status, then id, and updateStatus passes them in that
     * order.
     */
    private val __preparedStmtOfUpdateStatus = SharedStatement(__db, "UPDATE mg_pending_messages SET message_queue_status = ? WHERE id = ?")

    private val __preparedStmtOfDeleteById = SharedStatement(__db, "DELETE FROM mg_pending_messages WHERE id = ?")

    private val __preparedStmtOfDeleteAll = SharedStatement(__db, "DELETE FROM mg_pending_messages")

    /**
     * The indexes follow the column lists of both the insert and the update statement. The status
     * is stored by name, so renaming a MessageQueueStatus constant leaves old rows that valueOf in
     * readMessage can no longer read.
     */
    private fun bindRow(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: MgPendingMessage) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.chatId)
        statement.bindBlob(3, entity.message.toBytes())
        statement.bindString(4, entity.queueStatus.name)
    }

    /**
     * Columns are looked up by name, so the column order of SELECT * does not matter. A NULL
     * column fails at !!, and an unknown status name makes valueOf throw IllegalArgumentException.
     */
    private fun readMessage(cursor: Cursor): MgPendingMessage = MgPendingMessage(
        cursor.stringOrNull("id")!!,
        cursor.stringOrNull("chat_id")!!,
        MessageConverter.bytesToParcelable(cursor.blobOrNull("message")!!),
        MessageQueueStatus.valueOf(cursor.stringOrNull("message_queue_status")!!),
    )

    override suspend fun insert(item: MgPendingMessage): Long = __db.write { __insertionAdapterOfMgPendingMessage.insertAndReturnId(item) }

    override suspend fun update(item: MgPendingMessage) = __db.write { __updateAdapterOfMgPendingMessage.handle(item); Unit }

    override suspend fun delete(item: MgPendingMessage) = __db.write { __deletionAdapterOfMgPendingMessage.handle(item); Unit }

    override suspend fun getMessage(id: String): MgPendingMessage? =
        __db.read("SELECT * FROM mg_pending_messages WHERE id = ?", id) { it.firstRowOrNull(::readMessage) }

    /**
     * Binds status.name, the same form that bindRow stores.
     */
    override suspend fun getMessages(status: MessageQueueStatus): List<MgPendingMessage> =
        __db.read("SELECT * FROM mg_pending_messages WHERE message_queue_status = ?", status.name) { it.mapRows(::readMessage) }

    /**
     * Only chat_id is selected, so index 0 is that column.
     */
    override fun observeChatIds(): Flow<List<String>> =
        __db.observe(arrayOf("mg_pending_messages"), "SELECT DISTINCT chat_id FROM mg_pending_messages") { cursor ->
            cursor.mapRows { it.getString(0) }
        }

    override fun observeMessages(chatId: String): Flow<List<MgPendingMessage>> =
        __db.observe(arrayOf("mg_pending_messages"), "SELECT * FROM mg_pending_messages WHERE chat_id = ?", chatId) {
            it.mapRows(::readMessage)
        }

    override suspend fun updateStatus(status: MessageQueueStatus, id: String) {
        __db.execute(__preparedStmtOfUpdateStatus, status.name, id)
    }

    override suspend fun deleteById(id: String) {
        __db.execute(__preparedStmtOfDeleteById, id)
    }

    override suspend fun deleteByIds(ids: List<String>) {
        // The SQL text depends on the list's size, with one placeholder per id, so it is built on
        // each call instead of being kept in a shared statement.
        __db.executeSql("DELETE FROM mg_pending_messages WHERE id IN (${placeholders(ids.size)})", ids)
    }

    override suspend fun deleteByChatIds(chatIds: List<String>) {
        // Works like deleteByIds, but matches on chat_id.
        __db.executeSql("DELETE FROM mg_pending_messages WHERE chat_id IN (${placeholders(chatIds.size)})", chatIds)
    }

    override suspend fun deleteAll() {
        __db.execute(__preparedStmtOfDeleteAll)
    }
}
