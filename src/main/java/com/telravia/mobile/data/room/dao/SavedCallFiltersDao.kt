package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.SavedCallFilter

/**
 * Saved filters of the call list: the user's current filter (linked by userFilterId to its
 * `user_filters` row) and the filters of the user's templates (linked by templateFilterId).
 */
@Dao
interface SavedCallFiltersDao : BaseDao<SavedCallFilter> {

    @Query("SELECT * FROM call_filters WHERE user_filter_id = ?")
    suspend fun getByUserFilterId(userFilterId: String): SavedCallFilter?
}
