/*
 * Declares the Room queries for saved analytics widgets, each scoped to one CRM host and user id
 * and sorted by position; BaseDao supplies the entity-level writes, and the id-based calls below
 * change single rows.
 */
package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.SavedAnalyticsWidget
import kotlinx.coroutines.flow.Flow

/** The widgets of each user's analytics screen, in their order. */
@Dao
interface AnalyticsWidgetsDao : BaseDao<SavedAnalyticsWidget> {

    /**
     * One-shot read; rows that share a position come back in an order the query doesn't fix.
     */
    @Query("SELECT * FROM analytics_widgets WHERE crm_host = ? AND user_id = ? ORDER BY position")
    suspend fun getWidgets(host: String, userId: String): List<SavedAnalyticsWidget>

    @Query("SELECT * FROM analytics_widgets WHERE crm_host = ? AND user_id = ? ORDER BY position")
    fun observeWidgets(host: String, userId: String): Flow<List<SavedAnalyticsWidget>>

    @Query("DELETE FROM analytics_widgets WHERE id = ?")
    suspend fun deleteWidget(id: Long)

    /**
     * Touches only this row, so reordering several widgets needs one call per moved widget.
     */
    @Query("UPDATE analytics_widgets SET `position` = ? WHERE id = ?")
    suspend fun updateOrder(position: Int, id: Long)

    @Query("UPDATE analytics_widgets SET is_expanded = ? WHERE id = ?")
    suspend fun updateExpanded(isExpanded: Boolean, id: Long)
}
