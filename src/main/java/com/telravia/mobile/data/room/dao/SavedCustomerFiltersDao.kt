package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.SavedCustomerFilter

/**
 * Saved filters of the customer list: the user's current filter (linked by userFilterId to its
 * `user_filters` row) and the filters of the user's templates (linked by templateFilterId).
 */
@Dao
interface SavedCustomerFiltersDao : BaseDao<SavedCustomerFilter> {

    @Query("SELECT * FROM customer_filters WHERE user_filter_id = ?")
    suspend fun getByUserFilterId(userFilterId: String): SavedCustomerFilter?

    @Query("SELECT * FROM customer_filters WHERE template_filter_id = ?")
    suspend fun getByTemplateFilterId(templateFilterId: String): SavedCustomerFilter?
}
