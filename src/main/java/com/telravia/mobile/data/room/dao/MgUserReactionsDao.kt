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
     * replace statement run.
     */
    suspend fun upsert(messageId: String, userId: String, value: String) {
        if (insert(MgUserReaction(messageId, 1, userId, value)) == -1L) {
            insertOrReplace(messageId, userId, value)
        }
    }
}
