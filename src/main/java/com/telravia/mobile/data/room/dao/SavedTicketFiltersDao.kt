package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.SavedTicketFilter

/**
 * Saved filters of the support ticket list: the user's current filter (linked by userFilterId to its
 * `user_filters` row) and the filters of the user's templates (linked by templateFilterId).
 */
@Dao
interface SavedTicketFiltersDao : BaseDao<SavedTicketFilter> {

    @Query("SELECT * FROM ticket_filters WHERE user_filter_id = ?")
    suspend fun getByUserFilterId(userFilterId: String): SavedTicketFilter?

    @Query("SELECT * FROM ticket_filters WHERE template_filter_id = ?")
    suspend fun getByTemplateFilterId(templateFilterId: String): SavedTicketFilter?
}
