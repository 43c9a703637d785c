/*
 * Declares a lookup and a delete by analytics filter id on `call_statistics_filters`, beside
 * BaseDao's entity methods.
 */
package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.SavedCallStatisticsFilter

/** The filters of the call-statistics widgets, one per analytics filter id. */
@Dao
interface SavedCallStatisticsFiltersDao : BaseDao<SavedCallStatisticsFilter> {

    /**
     * Returns null when no row carries that id.
     */
    @Query("SELECT * FROM call_statistics_filters WHERE analytics_filter_id = ?")
    suspend fun getByAnalyticsFilterId(analyticsFilterId: String): SavedCallStatisticsFilter?

    @Query("DELETE FROM call_statistics_filters WHERE analytics_filter_id = ?")
    suspend fun deleteByAnalyticsFilterId(analyticsFilterId: String)
}
