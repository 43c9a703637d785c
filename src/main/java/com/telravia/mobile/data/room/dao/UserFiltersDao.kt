/*
 * Saves and removes a user's filters in Room, split over two kinds of rows. A UserFilter row holds
 * the name, group and type, and a separate per-kind row holds the filter's own fields. Both rows
 * carry the same generated id, which links them. insertFilter writes the per-kind row first and
 * the UserFilter row last, so a filter kind it does not handle leaves nothing behind. Lookup and
 * delete both select rows by host and user id.
 */
package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.SavedCallFilter
import com.telravia.mobile.data.room.entity.SavedChatFilter
import com.telravia.mobile.data.room.entity.SavedCustomerCorpFilter
import com.telravia.mobile.data.room.entity.SavedCustomerFilter
import com.telravia.mobile.data.room.entity.SavedNotificationFilter
import com.telravia.mobile.data.room.entity.SavedOrderFilter
import com.telravia.mobile.data.room.entity.SavedProductFilter
import com.telravia.mobile.data.room.entity.SavedTaskFilter
import com.telravia.mobile.data.room.entity.SavedTicketFilter
import com.telravia.mobile.data.room.entity.UserFilter
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.filter.CallFilter
import com.telravia.mobile.model.filter.CustomerCorporateFilter
import com.telravia.mobile.model.filter.CustomerFilter
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.ProductFilter
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.filter.TicketFilter
import com.telravia.mobile.model.mg.filter.ChatsFilter
import com.telravia.mobile.model.notification.filter.NotificationsFilter
import java.util.UUID

/**
 * Room generates the implementation of this abstract class; the AppDatabase passed in gives
 * insertFilter access to the per-kind DAOs.
 */
@Dao
abstract class UserFiltersDao(val database: AppDatabase) : BaseDao<UserFilter> {

    /**
     * A null host or user id compares as SQL NULL, which matches no row, so the result is an empty
     * list.
     */
    @Query("SELECT * FROM user_filters WHERE crm_host = ? AND user_id = ?")
    abstract suspend fun getUserFilters(host: String?, userId: String?): List<UserFilter>

    /**
     * Removes every saved filter of this type for the host and user, not just one named filter;
     * only user_filters rows are touched here.
     */
    @Query("DELETE FROM `user_filters` WHERE `crm_host` = ? AND `user_id` = ? AND `filter_type` = ?")
    abstract suspend fun deleteUserFilter(host: String?, userId: String?, type: SavedFilterType)

    open suspend fun insertFilter(name: String, group: String, type: SavedFilterType, item: Filter) {
        // The id is generated once so the per-kind row and the UserFilter row written below share
        // it.
        val userFilterId = UUID.randomUUID().toString()
        // Picks the per-kind table from the runtime class of the filter; each branch stamps the
        // shared id on the entity before inserting it.
        when (item) {
            is OrderFilter -> {
                database.savedOrderFiltersDao().insert(SavedOrderFilter(item).also { it.userFilterId = userFilterId })
            }
            is CustomerFilter -> {
                database.savedCustomerFiltersDao().insert(
                    SavedCustomerFilter(
                        item
                    ).also { it.userFilterId = userFilterId }
                )
            }
            is CustomerCorporateFilter -> {
                database.savedCustomerCorpFiltersDao().insert(
                    SavedCustomerCorpFilter(item)
                        .also { it.userFilterId = userFilterId }
                )
            }
            is ChatsFilter -> {
                database.savedChatFiltersDao().insert(
                    SavedChatFilter(
                        item
                    ).also { it.userFilterId = userFilterId }
                )
            }
            is TaskFilter -> {
                database.savedTaskFiltersDao().insert(
                    SavedTaskFilter(
                        item
                    ).also { it.userFilterId = userFilterId }
                )
            }
            is ProductFilter -> {
                database.savedProductFiltersDao().insert(
                    SavedProductFilter(
                        item
                    ).also { it.userFilterId = userFilterId }
                )
            }
            is TicketFilter -> {
                database.savedTicketFiltersDao().insert(
                    SavedTicketFilter(
                        item
                    ).also { it.userFilterId = userFilterId }
                )
            }
            is NotificationsFilter -> {
                database.savedNotificationFiltersDao().insert(
                    SavedNotificationFilter(
                        item
                    ).also { it.userFilterId = userFilterId }
                )
            }
            is CallFilter -> {
                // Unlike the other branches, the call entity is built from the filter's individual
                // fields rather than from the filter object.
                database.savedCallFiltersDao().insert(
                    SavedCallFilter(
                        item.date,
                        item.durationFrom,
                        item.durationTo,
                        item.manager,
                        item.results,
                        item.type,
                        item.site
                    ).also { it.userFilterId = userFilterId }
                )
            }
            else -> {
                // Unsupported filter kinds are not saved
                return
            }
        }
        // Reached only when a branch above matched, so every UserFilter written here has a
        // per-kind row with the same id.
        database.userFiltersDao().insert(
            UserFilter(
                name,
                group,
                type,
                userFilterId
            )
        )
    }
}
