/*
 * Declares the queries on the local queue of pending chat messages. They cover lookup by id or by
 * status, two observed streams, a status change, and deletes by one id, many ids, chat ids or all
 * rows.
 */
package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.MgPendingMessage
import com.telravia.mobile.model.room.MessageQueueStatus
import kotlinx.coroutines.flow.Flow

/** The local queue of chat messages not yet accepted by the gateway. */
@Dao
interface MgPendingMessagesDao : BaseDao<MgPendingMessage> {

    @Query("SELECT * FROM mg_pending_messages WHERE id = ?")
    suspend fun getMessage(id: String): MgPendingMessage?

    @Query("SELECT * FROM mg_pending_messages WHERE message_queue_status = ?")
    suspend fun getMessages(status: MessageQueueStatus): List<MgPendingMessage>

    /** The chats that have queued messages, again on every change of the queue. */
    @Query("SELECT DISTINCT chat_id FROM mg_pending_messages")
    fun observeChatIds(): Flow<List<String>>

    /**
     * Emits every queued message of the chat, whatever its status.
     */
    @Query("SELECT * FROM mg_pending_messages WHERE chat_id = ?")
    fun observeMessages(chatId: String): Flow<List<MgPendingMessage>>

    /**
     * Changes only the status column of the row found by id; if no row has that id, nothing
     * changes.
     */
    @Query("UPDATE mg_pending_messages SET message_queue_status = ? WHERE id = ?")
    suspend fun updateStatus(status: MessageQueueStatus, id: String)

    @Query("DELETE FROM mg_pending_messages WHERE id = ?")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM mg_pending_messages WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<String>)

    /**
     * Removes all queued messages of the listed chats.
     */
    @Query("DELETE FROM mg_pending_messages WHERE chat_id IN (:chatIds)")
    suspend fun deleteByChatIds(chatIds: List<String>)

    @Query("DELETE FROM mg_pending_messages")
    suspend fun deleteAll()
}
