package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.SavedChatFilter

/**
 * Saved filters of the chat list: the user's current filter (linked by userFilterId to its
 * `user_filters` row) and the filters of the user's templates (linked by templateFilterId).
 */
@Dao
interface SavedChatFiltersDao : BaseDao<SavedChatFilter> {

    @Query("SELECT * FROM chat_filters WHERE user_filter_id = ?")
    suspend fun getByUserFilterId(userFilterId: String): SavedChatFilter?

    @Query("SELECT * FROM chat_filters WHERE template_filter_id = ?")
    suspend fun getByTemplateFilterId(templateFilterId: String): SavedChatFilter?
}
