package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.MgUserReaction

@Dao
interface MgUserReactionsDao : BaseDao<MgUserReaction> {

    /**
     * On conflict, REPLACE deletes the existing row and inserts a new one. Columns not listed here
     * take their defaults rather than keeping old values.
     */
    @Query("INSERT OR REPLACE INTO saved_mg_user_reactions(messageId, userId, value) VALUES (:messageId, :userId, :value)")
    suspend fun insertOrReplace(messageId: String, userId: String, value: String): Long

    /**
     * Tries a plain insert first. Room reports -1 when the insert is ignored, and only then is the
     * update statement run.
     */
    @Query("SELECT * FROM mg_user_reactions WHERE crm_host = ? AND user_id = ? ORDER BY count DESC")
    suspend fun getReactions(host: String, userId: String): List<MgUserReaction>

    @Query("UPDATE mg_user_reactions SET count = count + 1 WHERE crm_host = ? AND user_id = ? AND reaction = ?")
    suspend fun increment(host: String, userId: String, reaction: String)

    @Query("UPDATE mg_user_reactions SET count = count - 1 WHERE crm_host = ? AND user_id = ? AND reaction = ? AND count > 0")
    suspend fun decrement(host: String, userId: String, reaction: String?)

    /** Counts one more use of a reaction, creating its row on first use, in one transaction. */
    suspend fun incrementAtomic(host: String, userId: String, reaction: String)

    suspend fun upsert(messageId: String, userId: String, value: String) {
        if (insert(MgUserReaction(messageId, 1, userId, value)) == -1L) {
            increment(messageId, userId, value)
        }
    }
}
