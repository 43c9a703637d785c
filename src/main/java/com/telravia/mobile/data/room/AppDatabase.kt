/*
 * Declares the Room database as an abstract class whose DAO accessors Room implements, giving
 * repositories one entry point to the app's DAOs. For example, the fields-settings repositories
 * reach the user settings table through userSettingsDao(). The companion object holds one
 * process-wide flag for migration state.
 */
package com.telravia.mobile.data.room

import androidx.room.RoomDatabase
import com.telravia.mobile.data.room.dao.AnalyticsWidgetsDao
import com.telravia.mobile.data.room.dao.MgFilesDao
import com.telravia.mobile.data.room.dao.MgOrderDraftsDao
import com.telravia.mobile.data.room.dao.MgPendingMessagesDao
import com.telravia.mobile.data.room.dao.MgUserReactionsDao
import com.telravia.mobile.data.room.dao.SavedAnalyticsChatFiltersDao
import com.telravia.mobile.data.room.dao.SavedCallFiltersDao
import com.telravia.mobile.data.room.dao.SavedCallStatisticsFiltersDao
import com.telravia.mobile.data.room.dao.SavedChatFiltersDao_Impl
import com.telravia.mobile.data.room.dao.SavedCustomerCorpFiltersDao
import com.telravia.mobile.data.room.dao.SavedCustomerFiltersDao_Impl
import com.telravia.mobile.data.room.dao.SavedNotificationFiltersDao
import com.telravia.mobile.data.room.dao.SavedOrderFiltersDao_Impl
import com.telravia.mobile.data.room.dao.SavedProductFiltersDao_Impl
import com.telravia.mobile.data.room.dao.SavedTaskFiltersDao_Impl
import com.telravia.mobile.data.room.dao.SavedTicketFiltersDao_Impl
import com.telravia.mobile.data.room.dao.UserFiltersDao
import com.telravia.mobile.data.room.dao.UserSettingsDao
import com.telravia.mobile.data.room.dao.UserSortingDao
import com.telravia.mobile.data.room.dao.UserTemplatesDao
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Being abstract, this class is never constructed directly; it must be created through Room's
 * database builder, which supplies every abstract accessor.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * Some accessors return concrete *_Impl classes rather than DAO interfaces, so their callers
     * get the concrete type and any members beyond the interface.
     */
    abstract fun savedCustomerFiltersDao(): SavedCustomerFiltersDao_Impl
    abstract fun userTemplatesDao(): UserTemplatesDao
    abstract fun savedOrderFiltersDao(): SavedOrderFiltersDao_Impl
    abstract fun savedTicketFiltersDao(): SavedTicketFiltersDao_Impl
    abstract fun savedTaskFiltersDao(): SavedTaskFiltersDao_Impl
    abstract fun savedChatFiltersDao(): SavedChatFiltersDao_Impl
    abstract fun savedCustomerCorpFiltersDao(): SavedCustomerCorpFiltersDao
    abstract fun savedCallFiltersDao(): SavedCallFiltersDao
    abstract fun savedCallStatisticsFiltersDao(): SavedCallStatisticsFiltersDao
    abstract fun savedAnalyticsChatFiltersDao(): SavedAnalyticsChatFiltersDao
    abstract fun analyticsWidgetsDao(): AnalyticsWidgetsDao
    abstract fun mgOrderDraftsDao(): MgOrderDraftsDao
    abstract fun mgPendingMessagesDao(): MgPendingMessagesDao
    abstract fun userReactionsDao(): MgUserReactionsDao
    abstract fun userSortingDao(): UserSortingDao
    abstract fun userFiltersDao(): UserFiltersDao
    abstract fun mgFilesDao(): MgFilesDao
    abstract fun userSettingsDao(): UserSettingsDao
    abstract fun savedProductFiltersDao(): SavedProductFiltersDao_Impl
    abstract fun savedNotificationFiltersDao(): SavedNotificationFiltersDao

    companion object {
        @JvmField
        val isMigrating = AtomicBoolean()
    }
}
