package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.SavedOrderFilter

/**
 * Saved filters of the order list: the user's current filter (linked by userFilterId to its
 * `user_filters` row) and the filters of the user's templates (linked by templateFilterId).
 */
@Dao
interface SavedOrderFiltersDao : BaseDao<SavedOrderFilter> {

    @Query("SELECT * FROM order_filters WHERE user_filter_id = ?")
    suspend fun getByUserFilterId(userFilterId: String): SavedOrderFilter?

    @Query("SELECT * FROM order_filters WHERE template_filter_id = ?")
    suspend fun getByTemplateFilterId(templateFilterId: String): SavedOrderFilter?

    @Query("SELECT * FROM order_filters WHERE user_filter_id = ?")
    suspend fun getUserOrderFilter(userFilterId: String): SavedOrderFilter?
}
