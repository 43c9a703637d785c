package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.SavedCustomerCorpFilter

/**
 * Saved filters of the corporate customer list: the user's current filter (linked by userFilterId to its
 * `user_filters` row) and the filters of the user's templates (linked by templateFilterId).
 */
@Dao
interface SavedCustomerCorpFiltersDao : BaseDao<SavedCustomerCorpFilter> {

    @Query("SELECT * FROM customer_corp_filters WHERE user_filter_id = ?")
    suspend fun getByUserFilterId(userFilterId: String): SavedCustomerCorpFilter?

    @Query("SELECT * FROM customer_corp_filters WHERE template_filter_id = ?")
    suspend fun getByTemplateFilterId(templateFilterId: String): SavedCustomerCorpFilter?
}
