/*
 * Declares a lookup and a delete by analytics filter id on `analytics_chat_filters`, beside
 * BaseDao's entity methods.
 */
package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.SavedAnalyticsChatFilter

/** The filters of the chat-analytics widgets, one per analytics filter id. */
@Dao
interface SavedAnalyticsChatFiltersDao : BaseDao<SavedAnalyticsChatFilter> {

    /**
     * Returns null when no row carries that id.
     */
    @Query("SELECT * FROM analytics_chat_filters WHERE analytics_filter_id = ?")
    suspend fun getByAnalyticsFilterId(analyticsFilterId: String): SavedAnalyticsChatFilter?

    @Query("DELETE FROM analytics_chat_filters WHERE analytics_filter_id = ?")
    suspend fun deleteByAnalyticsFilterId(analyticsFilterId: String)
}
