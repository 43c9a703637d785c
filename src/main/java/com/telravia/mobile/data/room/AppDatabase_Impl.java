/*
 * Implements the app's Room database. It declares a 20-table SQLite schema: the chat message queue
 * and file transfers, order drafts, reaction counters, per-user settings, sorting, filters and
 * templates, one saved-filter table per app section, and analytics widgets with their filters. The
 * open-helper delegate builds or drops that schema and forwards lifecycle events to registered
 * callbacks. The invalidation tracker watches the same table names. Each DAO getter builds its DAO
 * once per database instance and then returns that same object. TABLES is shared by dropAllTables
 * and clearAllTables, so adding a table means adding it there, in createAllTables and in
 * createInvalidationTracker.
 */
package com.telravia.mobile.data.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telravia.mobile.data.room.converters.TransferStatusConverter;
import com.telravia.mobile.data.room.converters.common.StringListConverter;
import com.telravia.mobile.data.room.converters.common.StringSetConverter;
import com.telravia.mobile.data.room.converters.filters.AbstractUserListConverter;
import com.telravia.mobile.data.room.converters.filters.AnalyticsPeriodConverter;
import com.telravia.mobile.data.room.converters.filters.AnalyticsSwitchConverter;
import com.telravia.mobile.data.room.converters.filters.AnalyticsWidgetTypeConverter;
import com.telravia.mobile.data.room.converters.filters.ChannelListConverter;
import com.telravia.mobile.data.room.converters.filters.ChatTagInfoListConverter;
import com.telravia.mobile.data.room.converters.filters.ChatUserListConverter;
import com.telravia.mobile.data.room.converters.filters.CourierListConverter;
import com.telravia.mobile.data.room.converters.filters.DeliveryTypeSet1Converter;
import com.telravia.mobile.data.room.converters.filters.GroupSet1ListConverter;
import com.telravia.mobile.data.room.converters.filters.LastMessageAuthorListConverter;
import com.telravia.mobile.data.room.converters.filters.MGChannelListConverter;
import com.telravia.mobile.data.room.converters.filters.OrderMethodListConverter;
import com.telravia.mobile.data.room.converters.filters.OrderTypeListConverter;
import com.telravia.mobile.data.room.converters.filters.PaymentStatusSet1ListConverter;
import com.telravia.mobile.data.room.converters.filters.PaymentTypeSet1ListConverter;
import com.telravia.mobile.data.room.converters.filters.PriceTypeConverter;
import com.telravia.mobile.data.room.converters.filters.ProductGroupSet1ListConverter;
import com.telravia.mobile.data.room.converters.filters.RelativeDateRangeConverter;
import com.telravia.mobile.data.room.converters.filters.ScalarCustomFieldFilterListConverter;
import com.telravia.mobile.data.room.converters.filters.SegmentConverter;
import com.telravia.mobile.data.room.converters.filters.SiteConverter;
import com.telravia.mobile.data.room.converters.filters.SiteListConverter;
import com.telravia.mobile.data.room.converters.filters.SourceAdContentConverter;
import com.telravia.mobile.data.room.converters.filters.SourceCampaignConverter;
import com.telravia.mobile.data.room.converters.filters.SourceMediumConverter;
import com.telravia.mobile.data.room.converters.filters.SourceNameListConverter;
import com.telravia.mobile.data.room.converters.filters.StatusSet1ListConverter;
import com.telravia.mobile.data.room.converters.filters.StoreConverter;
import com.telravia.mobile.data.room.converters.filters.StoreListConverter;
import com.telravia.mobile.data.room.converters.filters.SubscridedSubscriptionListConverter;
import com.telravia.mobile.data.room.converters.filters.TagListConverter;
import com.telravia.mobile.data.room.converters.filters.TaskStatusConverter;
import com.telravia.mobile.data.room.converters.filters.TaskTermConverter;
import com.telravia.mobile.data.room.converters.filters.TicketStatusGroupConverter;
import com.telravia.mobile.data.room.converters.filters.UserSet1Converter;
import com.telravia.mobile.data.room.converters.filters.UserSet1ListConverter;
import com.telravia.mobile.data.room.converters.settings.ActivePreviewFieldsConverter;
import com.telravia.mobile.data.room.converters.sorting.SavedSortingFieldConverter;
import com.telravia.mobile.data.room.dao.AnalyticsWidgetsDao;
import com.telravia.mobile.data.room.dao.AnalyticsWidgetsDao_Impl;
import com.telravia.mobile.data.room.dao.MgOrderDraftsDao;
import com.telravia.mobile.data.room.dao.MgOrderDraftsDao_Impl;
import com.telravia.mobile.data.room.dao.MgUserReactionsDao;
import com.telravia.mobile.data.room.dao.MgUserReactionsDao_Impl;
import com.telravia.mobile.data.room.dao.SavedChatFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedCustomerFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedOrderFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedProductFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedTaskFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedTicketFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.UserFiltersDao;
import com.telravia.mobile.data.room.dao.UserFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.UserTemplatesDao;
import com.telravia.mobile.data.room.dao.UserTemplatesDao_Impl;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.telravia.mobile.data.room.dao.MgFilesDao;
import com.telravia.mobile.data.room.dao.MgFilesDao_Impl;
import com.telravia.mobile.data.room.dao.MgPendingMessagesDao;
import com.telravia.mobile.data.room.dao.MgPendingMessagesDao_Impl;
import com.telravia.mobile.data.room.dao.SavedAnalyticsChatFiltersDao;
import com.telravia.mobile.data.room.dao.SavedAnalyticsChatFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedCallFiltersDao;
import com.telravia.mobile.data.room.dao.SavedCallFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedCallStatisticsFiltersDao;
import com.telravia.mobile.data.room.dao.SavedCallStatisticsFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedCustomerCorpFiltersDao;
import com.telravia.mobile.data.room.dao.SavedCustomerCorpFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedNotificationFiltersDao;
import com.telravia.mobile.data.room.dao.SavedNotificationFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.UserSettingsDao;
import com.telravia.mobile.data.room.dao.UserSettingsDao_Impl;
import com.telravia.mobile.data.room.dao.UserSortingDao;
import com.telravia.mobile.data.room.dao.UserSortingDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cache fields for the DAO getters below. Each stays null until its getter first runs and then
     * holds one DAO for the life of this database. They are volatile so the getters' unlocked
     * first read sees a DAO published by another thread's locked write. Because the fields are
     * public, code that reads them directly may see null; the getters never return null.
     */
    public volatile AnalyticsWidgetsDao_Impl _analyticsWidgetsDao;
    public volatile MgFilesDao_Impl _mgFilesDao;
    public volatile MgOrderDraftsDao_Impl _mgOrderDraftsDao;
    public volatile MgPendingMessagesDao_Impl _mgPendingMessagesDao;
    public volatile MgUserReactionsDao_Impl _mgUserReactionsDao;
    public volatile SavedAnalyticsChatFiltersDao_Impl _savedAnalyticsChatFiltersDao;
    public volatile SavedCallFiltersDao_Impl _savedCallFiltersDao;
    public volatile SavedCallStatisticsFiltersDao_Impl _savedCallStatisticsFiltersDao;
    public volatile SavedChatFiltersDao_Impl _savedChatFiltersDao;
    public volatile SavedCustomerCorpFiltersDao_Impl _savedCustomerCorpFiltersDao;
    public volatile SavedCustomerFiltersDao_Impl _savedCustomerFiltersDao;
    public volatile SavedNotificationFiltersDao_Impl _savedNotificationFiltersDao;
    public volatile SavedOrderFiltersDao_Impl _savedOrderFiltersDao;
    public volatile SavedProductFiltersDao_Impl _savedProductFiltersDao;
    public volatile SavedTaskFiltersDao_Impl _savedTaskFiltersDao;
    public volatile SavedTicketFiltersDao_Impl _savedTicketFiltersDao;
    public volatile UserFiltersDao_Impl _userFiltersDao;
    public volatile UserSettingsDao_Impl _userSettingsDao;
    public volatile UserSortingDao_Impl _userSortingDao;
    public volatile UserTemplatesDao_Impl _userTemplatesDao;

    /** Every table of the schema, in the order the invalidation tracker lists them. */
    static final String[] TABLES = {"mg_pending_messages", "mg_files", "mg_order_drafts", "mg_user_reactions", "user_settings", "user_filters", "user_sorting", "user_templates", "order_filters", "product_filters", "customer_filters", "customer_corp_filters", "chat_filters", "task_filters", "ticket_filters", "notification_filters", "analytics_widgets", "analytics_chat_filters", "call_filters", "call_statistics_filters"};

    /**
     * The schema of version 20 and the hooks Room runs when the file is created, opened or
     * migrated. The filter tables give their rows a key of their own (filter_id) and name the
     * user filter, template or analytics widget a row belongs to; each user filter and template
     * owns at most one row.
     */
    private RoomOpenHelper.Delegate createOpenHelperDelegate() {
        // The 20 is the schema version RoomOpenHelper stores in the file. On a fresh file it calls
        // createAllTables and then onCreate. On an older version it runs the migrations registered
        // with the builder, or dropAllTables plus createAllTables when a destructive fallback is
        // allowed. Raising the number without a migration path leaves older installs to that
        // fallback.
        return new RoomOpenHelper.Delegate(20) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Outgoing chat messages are queued here, keyed by message id. The message itself
                // is stored as an opaque BLOB, and message_queue_status holds its queue state as
                // text. The IF NOT EXISTS clauses make each statement harmless if the table or
                // index already exists.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mg_pending_messages` (`id` TEXT NOT NULL, `chat_id` TEXT NOT NULL, `message` BLOB NOT NULL, `message_queue_status` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `mg_files` (`id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `chat_id` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Holds one draft per messaging customer, because mg_customer_id alone is the key.
                // Saving a second draft for the same customer has to replace the first row rather
                // than add another.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mg_order_drafts` (`mg_customer_id` TEXT NOT NULL, `order_draft` BLOB NOT NULL, PRIMARY KEY(`mg_customer_id`))");
                // The three-part key allows one count row per reaction for each user on each CRM
                // host. For example, host h, user 7 and reaction r can have only one row, so a new
                // use of r bumps its count instead of adding a row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mg_user_reactions` (`crm_host` TEXT NOT NULL, `user_id` TEXT NOT NULL, `reaction` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`crm_host`, `user_id`, `reaction`))");
                // The key covers host, user, type and owner, so one user can keep several settings
                // rows that differ by type or owner. The settings column itself may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_settings` (`crm_host` TEXT NOT NULL, `user_id` TEXT NOT NULL, `type` TEXT NOT NULL, `owner` TEXT NOT NULL, `settings` TEXT, PRIMARY KEY(`crm_host`, `user_id`, `type`, `owner`))");
                // A user has at most one saved filter per filter_type on a host. The unique index
                // created next also makes filter_id unique across all hosts and users. That
                // filter_id is the text id the filter tables below store in user_filter_id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_filters` (`crm_host` TEXT NOT NULL, `user_id` TEXT NOT NULL, `filter_type` INTEGER NOT NULL, `filter_id` TEXT NOT NULL, PRIMARY KEY(`crm_host`, `user_id`, `filter_type`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_filters_filter_id` ON `user_filters` (`filter_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_sorting` (`crm_host` TEXT NOT NULL, `user_id` TEXT NOT NULL, `owner` TEXT NOT NULL, `sorting` TEXT, PRIMARY KEY(`crm_host`, `user_id`, `owner`))");
                // Templates get an AUTOINCREMENT id, so SQLite never hands out a deleted
                // template's id again. Ordering and name are both required, and the unique
                // filter_id index that follows gives each template its own filter id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_templates` (`template_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crm_host` TEXT NOT NULL, `user_id` TEXT NOT NULL, `filter_type` INTEGER NOT NULL, `filter_id` TEXT NOT NULL, `template_ordering` INTEGER NOT NULL, `template_name` TEXT NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_templates_filter_id` ON `user_templates` (`filter_id`)");
                // Each filter table has a nullable INTEGER PRIMARY KEY AUTOINCREMENT column named
                // filter_id. This makes it an alias of the rowid: inserting NULL there gets the
                // next id. Complex criteria such as lists of statuses or custom fields are stored
                // as TEXT produced by the converters listed in getRequiredTypeConverters.
                db.execSQL("CREATE TABLE IF NOT EXISTS `order_filters` (`text` TEXT, `customerId` TEXT, `customerCorporateId` TEXT, `customerSearch` TEXT, `productSearch` TEXT, `statusId` TEXT, `user` TEXT, `site` TEXT, `createdAt` TEXT, `statusUpdatedAt` TEXT, `orderTypes` TEXT, `orderMethods` TEXT, `sources` TEXT, `mediums` TEXT, `campaigns` TEXT, `adContents` TEXT, `paymentTypes` TEXT, `paymentStatuses` TEXT, `prepaySumFrom` REAL, `prepaySumTo` REAL, `paymentDate` TEXT, `fullPaymentDate` TEXT, `deliveryTypes` TEXT, `deliveryCouriers` TEXT, `deliveryDate` TEXT, `deliveryTimeFrom` TEXT, `deliveryTimeTo` TEXT, `deliveryAddressRegion` TEXT, `deliveryAddressCity` TEXT, `shipmentStores` TEXT, `shipmentDate` TEXT, `customFields` TEXT, `filter_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_filter_id` TEXT, `template_filter_id` TEXT)");
                // A SQLite UNIQUE index treats every NULL as distinct. So any number of rows may
                // leave user_filter_id or template_filter_id empty, but two rows can never share
                // the same non-null value. The same holds for every such index pair below.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_order_filters_user_filter_id` ON `order_filters` (`user_filter_id`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_order_filters_template_filter_id` ON `order_filters` (`template_filter_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_filters` (`groups` TEXT, `manufacturer` TEXT, `mixNameProduct` TEXT, `novelty` INTEGER, `offersStore` TEXT, `offersStoreCity` TEXT, `offersStoreRegion` TEXT, `popular` INTEGER, `priceFrom` INTEGER, `priceTo` INTEGER, `priceType` TEXT, `quantityFrom` REAL, `quantityTo` REAL, `recommended` INTEGER, `site` TEXT, `stock` INTEGER, `filter_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_filter_id` TEXT, `template_filter_id` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_filters_user_filter_id` ON `product_filters` (`user_filter_id`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_filters_template_filter_id` ON `product_filters` (`template_filter_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `customer_filters` (`id` TEXT, `search` TEXT, `phone` TEXT, `type` INTEGER, `createdAtFrom` INTEGER, `createdAtTo` INTEGER, `manager` TEXT, `managerGroups` TEXT, `site` TEXT, `segment` TEXT, `tags` TEXT, `attachedTags` INTEGER, `ordersCountFrom` INTEGER, `ordersCountTo` INTEGER, `firstOrderAtFrom` INTEGER, `firstOrderAtTo` INTEGER, `lastOrderAtFrom` INTEGER, `lastOrderAtTo` INTEGER, `totalSummFrom` REAL, `totalSummTo` REAL, `costSummFrom` REAL, `costSummTo` REAL, `averageSummFrom` REAL, `averageSummTo` REAL, `attachmentGroup` INTEGER, `tasksGroup` INTEGER, `subscriptionsSubscribed` TEXT, `email` TEXT, `discountCardNumber` TEXT, `city` TEXT, `region` TEXT, `notes` TEXT, `customFields` TEXT, `filter_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_filter_id` TEXT, `template_filter_id` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_filters_user_filter_id` ON `customer_filters` (`user_filter_id`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_filters_template_filter_id` ON `customer_filters` (`template_filter_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `customer_corp_filters` (`createdAtFrom` INTEGER, `createdAtTo` INTEGER, `manager` TEXT, `search` TEXT, `site` TEXT, `filter_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_filter_id` TEXT, `template_filter_id` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_corp_filters_user_filter_id` ON `customer_corp_filters` (`user_filter_id`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_corp_filters_template_filter_id` ON `customer_corp_filters` (`template_filter_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_filters` (`query` TEXT, `sorting` INTEGER, `channels` TEXT, `users` TEXT, `type` INTEGER, `lastMessageType` INTEGER, `withoutTags` INTEGER, `customerIds` TEXT, `onlyAttachedTags` INTEGER, `tags` TEXT, `includeIncompleteCustomers` INTEGER, `lastMessageAuthoredBy` TEXT, `filter_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_filter_id` TEXT, `template_filter_id` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_filters_user_filter_id` ON `chat_filters` (`user_filter_id`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_filters_template_filter_id` ON `chat_filters` (`template_filter_id`)");
                // Task filters can also be owned by an analytics widget through
                // analytics_filter_id. Only the user and template links get unique indexes here,
                // so several rows may carry the same analytics_filter_id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `task_filters` (`completedAt` TEXT, `createdAt` TEXT, `customer` TEXT, `customerId` TEXT, `date` TEXT, `orderId` TEXT, `orderNumber` TEXT, `performers` TEXT, `status` TEXT, `term` TEXT, `text` TEXT, `attachedTags` INTEGER, `tags` TEXT, `filter_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_filter_id` TEXT, `template_filter_id` TEXT, `analytics_filter_id` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_task_filters_user_filter_id` ON `task_filters` (`user_filter_id`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_task_filters_template_filter_id` ON `task_filters` (`template_filter_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_filters` (`createdAtFrom` INTEGER, `createdAtTo` INTEGER, `read` INTEGER, `search` TEXT, `status` TEXT, `user` TEXT, `filter_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_filter_id` TEXT, `template_filter_id` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ticket_filters_user_filter_id` ON `ticket_filters` (`user_filter_id`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ticket_filters_template_filter_id` ON `ticket_filters` (`template_filter_id`)");
                // notification_filters has only two criteria columns. Its owner links and unique
                // indexes follow the same pattern as the other filter tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_filters` (`id` TEXT, `unread` INTEGER, `filter_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_filter_id` TEXT, `template_filter_id` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notification_filters_user_filter_id` ON `notification_filters` (`user_filter_id`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notification_filters_template_filter_id` ON `notification_filters` (`template_filter_id`)");
                // analytics_widgets rows use their own autoincrement id. Here filter_id is free
                // TEXT with no index, and is_expanded and position are the only NOT NULL data
                // columns. The dashboard order is whatever the position values say; this table
                // does not enforce unique positions.
                db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_widgets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crm_host` TEXT, `user_id` TEXT, `name` TEXT, `type` TEXT, `switchKey` TEXT, `is_expanded` INTEGER NOT NULL, `position` INTEGER NOT NULL, `filter_id` TEXT, `period` TEXT)");
                // This table and call_statistics_filters are linked only to analytics widgets.
                // Neither has a user or template link, and neither has a unique index on
                // analytics_filter_id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_chat_filters` (`date` TEXT, `managers` TEXT, `channels` TEXT, `filter_id` INTEGER PRIMARY KEY AUTOINCREMENT, `analytics_filter_id` TEXT)");
                // Call filters link only to a user filter. The table has no template_filter_id
                // column, so call filters cannot hang off a template row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `call_filters` (`date` TEXT, `durationFrom` INTEGER, `durationTo` INTEGER, `manager` TEXT, `results` TEXT, `type` INTEGER, `site` TEXT, `filter_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_filter_id` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_call_filters_user_filter_id` ON `call_filters` (`user_filter_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `call_statistics_filters` (`date` TEXT, `manager` TEXT, `managerGroup` TEXT, `site` TEXT, `filter_id` INTEGER PRIMARY KEY AUTOINCREMENT, `analytics_filter_id` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops tables by walking TABLES. Any table added to createAllTables but not to
                // TABLES would survive a destructive reset. Each table's indexes go with its DROP
                // TABLE.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // The callback list is copied into a local before the null check so the loop works
                // on the list seen at that moment. Callbacks hear onDestructiveMigration only
                // after every table is gone.
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs once, right after createAllTables builds a new file, so callbacks can seed
                // data into empty tables.
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase has to point at the opened connection before the invalidation tracker
                // is set up on it. The tracker is initialised before user callbacks run, so writes
                // made in their onOpen are tracked.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Before any migration step runs, this removes Room's FTS content-sync triggers.
                // The schema above declares no FTS tables, so onPostMigrate has nothing to
                // recreate.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            /** The migrated schema is not compared column by column with the one above. */
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // A true result with no message lets every opened or migrated file through. A
                // migration that leaves a column or index different from createAllTables will not
                // be reported here.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
    }

    /**
     * Returns the same AnalyticsWidgetsDao for every call on this database. It uses double-checked
     * locking: a lock-free volatile read on the fast path, then a second null check inside
     * synchronized(this), so two racing first callers still build only one instance.
     */
    @Override
    public final AnalyticsWidgetsDao analyticsWidgetsDao() {
        AnalyticsWidgetsDao_Impl analyticsWidgetsDao_Impl;
        // Fast path: once the DAO exists, the method returns without taking the lock.
        if (this._analyticsWidgetsDao != null) {
            return this._analyticsWidgetsDao;
        }
        // The lock is the database object itself, so this getter shares one monitor with all the
        // others. Each first call is serialised, but later calls never wait.
        synchronized (this) {
            if (this._analyticsWidgetsDao == null) {
                this._analyticsWidgetsDao = new AnalyticsWidgetsDao_Impl(this);
            }
            analyticsWidgetsDao_Impl = this._analyticsWidgetsDao;
        }
        return analyticsWidgetsDao_Impl;
    }

    /** Deletes every row of every table in one transaction, then reclaims the space. */
    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, unless the builder allowed main-thread queries.
        // Deleting every row of twenty tables and then vacuuming can take a long time.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All twenty DELETEs share one transaction, so a failure part way leaves every table
            // as it was. endTransaction in the finally block rolls back unless
            // setTransactionSuccessful was reached.
            super.beginTransaction();
            for (String table : TABLES) {
                // DELETE empties a table but keeps it and its indexes. The sqlite_sequence
                // counters behind the AUTOINCREMENT keys are not reset, so new ids continue after
                // the old maximum.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The FULL checkpoint copies the WAL back into the main file before VACUUM rebuilds it
            // to release the freed pages. The cursor is closed at once because only the side
            // effect is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller had already opened an outer
            // one, the nested endTransaction above does not finish it, so the vacuum is skipped
            // and only the rows are gone.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: the schema declares no FTS shadow tables and no views, so every
        // observed name is a plain table.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // These names must match the tables in createAllTables. Writes to a table missing here
        // would not notify observers, and the tracker cannot watch a name that does not exist.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "mg_pending_messages", "mg_files", "mg_order_drafts", "mg_user_reactions", "user_settings", "user_filters", "user_sorting", "user_templates", "order_filters", "product_filters", "customer_filters", "customer_corp_filters", "chat_filters", "task_filters", "ticket_filters", "notification_filters", "analytics_widgets", "analytics_chat_filters", "call_filters", "call_statistics_filters");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper checks the two schema identity strings against what the opened file
        // records. The delegate supplies the create, drop, open and migration hooks above.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, createOpenHelperDelegate(), "c0fc7317a3a268a677976ddfe7b5e28d", "794ba2f6780ec8745b266726365171df");
        Context context = databaseConfiguration.context;
        // Fails fast with a message naming the missing context, because the platform open helper
        // cannot be built without one.
        if (context == null) {
            throw new NullPointerException("context");
        }
        // Room's configured factory builds the platform SQLite helper and wraps it around
        // roomOpenHelper, which then receives every create, upgrade and open event. Both boolean
        // flags are passed as false.
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false));
    }

    /**
     * Room registers these migrations alongside the ones supplied by hand. The automatic steps of
     * the schema history (the versions the hand-written migrations skip: 4-5, 9-13, 14-15 and
     * 17-18) are not in the tree, so none is registered and an install on one of those versions
     * cannot be upgraded.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns a fresh empty list, so only migrations supplied to the builder take part in
        // upgrades.
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set means no AutoMigrationSpec instance has to be handed to the builder.
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO class to the converter classes listed for it, and Room consults this map
        // when it opens the database. The keys are mixed: some are DAO interfaces and others are
        // _Impl classes, such as the keys for saved order, product, customer, chat, task and
        // ticket filters.
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(MgPendingMessagesDao.class, Collections.emptyList());
        hashMap.put(MgFilesDao.class, Arrays.asList(TransferStatusConverter.class));
        hashMap.put(MgOrderDraftsDao.class, Collections.emptyList());
        hashMap.put(UserSettingsDao.class, Arrays.asList(ActivePreviewFieldsConverter.class));
        hashMap.put(UserFiltersDao.class, Collections.emptyList());
        hashMap.put(UserSortingDao.class, Arrays.asList(SavedSortingFieldConverter.class));
        // The template DAO's list is the union of the converters for the order, customer, chat,
        // task and product filter lists. The two ticket converters, TicketStatusGroupConverter and
        // UserSet1Converter, are not in it.
        hashMap.put(UserTemplatesDao.class, Arrays.asList(SourceAdContentConverter.class, SourceCampaignConverter.class, RelativeDateRangeConverter.class, CourierListConverter.class, DeliveryTypeSet1Converter.class, StringListConverter.class, SourceMediumConverter.class, OrderMethodListConverter.class, OrderTypeListConverter.class, PaymentStatusSet1ListConverter.class, PaymentTypeSet1ListConverter.class, StoreListConverter.class, SiteListConverter.class, SourceNameListConverter.class, StatusSet1ListConverter.class, StringSetConverter.class, UserSet1ListConverter.class, ScalarCustomFieldFilterListConverter.class, SegmentConverter.class, TagListConverter.class, GroupSet1ListConverter.class, SubscridedSubscriptionListConverter.class, ChannelListConverter.class, ChatUserListConverter.class, ChatTagInfoListConverter.class, LastMessageAuthorListConverter.class, AbstractUserListConverter.class, TaskStatusConverter.class, TaskTermConverter.class, ProductGroupSet1ListConverter.class, StoreConverter.class, PriceTypeConverter.class, SiteConverter.class));
        hashMap.put(MgUserReactionsDao.class, Collections.emptyList());
        hashMap.put(SavedOrderFiltersDao_Impl.class, Arrays.asList(SourceAdContentConverter.class, SourceCampaignConverter.class, RelativeDateRangeConverter.class, CourierListConverter.class, DeliveryTypeSet1Converter.class, StringListConverter.class, SourceMediumConverter.class, OrderMethodListConverter.class, OrderTypeListConverter.class, PaymentStatusSet1ListConverter.class, PaymentTypeSet1ListConverter.class, StoreListConverter.class, SiteListConverter.class, SourceNameListConverter.class, StatusSet1ListConverter.class, StringSetConverter.class, UserSet1ListConverter.class, ScalarCustomFieldFilterListConverter.class));
        hashMap.put(SavedProductFiltersDao_Impl.class, Arrays.asList(ProductGroupSet1ListConverter.class, StoreListConverter.class, StoreConverter.class, PriceTypeConverter.class, SiteConverter.class));
        hashMap.put(SavedCustomerFiltersDao_Impl.class, Arrays.asList(UserSet1ListConverter.class, SegmentConverter.class, SiteListConverter.class, TagListConverter.class, StringListConverter.class, GroupSet1ListConverter.class, ScalarCustomFieldFilterListConverter.class, SubscridedSubscriptionListConverter.class));
        hashMap.put(SavedCustomerCorpFiltersDao.class, Arrays.asList(UserSet1ListConverter.class, SiteListConverter.class));
        hashMap.put(SavedChatFiltersDao_Impl.class, Arrays.asList(ChannelListConverter.class, ChatUserListConverter.class, StringListConverter.class, ChatTagInfoListConverter.class, LastMessageAuthorListConverter.class));
        hashMap.put(SavedTaskFiltersDao_Impl.class, Arrays.asList(RelativeDateRangeConverter.class, AbstractUserListConverter.class, TaskStatusConverter.class, TaskTermConverter.class, TagListConverter.class));
        hashMap.put(SavedTicketFiltersDao_Impl.class, Arrays.asList(TicketStatusGroupConverter.class, UserSet1Converter.class));
        hashMap.put(SavedNotificationFiltersDao.class, Collections.emptyList());
        hashMap.put(SavedCallFiltersDao.class, Arrays.asList(RelativeDateRangeConverter.class, UserSet1ListConverter.class, SiteListConverter.class));
        // Analytics widgets need converters only for their type, switch key and period columns.
        // The widget's filter_id is a plain string, so no converter applies to it.
        hashMap.put(AnalyticsWidgetsDao.class, Arrays.asList(AnalyticsWidgetTypeConverter.class, AnalyticsSwitchConverter.class, AnalyticsPeriodConverter.class));
        hashMap.put(SavedAnalyticsChatFiltersDao.class, Arrays.asList(RelativeDateRangeConverter.class, UserSet1ListConverter.class, MGChannelListConverter.class));
        hashMap.put(SavedCallStatisticsFiltersDao.class, Arrays.asList(RelativeDateRangeConverter.class, UserSet1ListConverter.class, GroupSet1ListConverter.class, SiteListConverter.class));
        return hashMap;
    }

    /**
     * Lazily creates one MgFilesDao on first use and returns that same instance afterwards. It
     * uses the same volatile-field and synchronized(this) double check as analyticsWidgetsDao.
     */
    @Override
    public final MgFilesDao mgFilesDao() {
        MgFilesDao_Impl dao;
        if (this._mgFilesDao != null) {
            return this._mgFilesDao;
        }
        synchronized (this) {
            if (this._mgFilesDao == null) {
                this._mgFilesDao = new MgFilesDao_Impl(this);
            }
            dao = this._mgFilesDao;
        }
        return dao;
    }

    /**
     * Returns the single order-draft DAO, building it under the database lock the first time. The
     * inner null check stops a second thread that was waiting on the lock from replacing the first
     * thread's instance.
     */
    @Override
    public final MgOrderDraftsDao mgOrderDraftsDao() {
        MgOrderDraftsDao_Impl mgOrderDraftsDao_Impl;
        if (this._mgOrderDraftsDao != null) {
            return this._mgOrderDraftsDao;
        }
        synchronized (this) {
            if (this._mgOrderDraftsDao == null) {
                this._mgOrderDraftsDao = new MgOrderDraftsDao_Impl(this);
            }
            mgOrderDraftsDao_Impl = this._mgOrderDraftsDao;
        }
        return mgOrderDraftsDao_Impl;
    }

    /**
     * Gives callers the one DAO for the pending-message queue. After the first call it is returned
     * through the lock-free read, with no synchronization cost.
     */
    @Override
    public final MgPendingMessagesDao mgPendingMessagesDao() {
        MgPendingMessagesDao_Impl dao;
        if (this._mgPendingMessagesDao != null) {
            return this._mgPendingMessagesDao;
        }
        synchronized (this) {
            if (this._mgPendingMessagesDao == null) {
                this._mgPendingMessagesDao = new MgPendingMessagesDao_Impl(this);
            }
            dao = this._mgPendingMessagesDao;
        }
        return dao;
    }

    /**
     * Hands out one DAO for analytics chat filters per database. Its first call is serialised with
     * every other getter's first call because they all lock on this.
     */
    @Override
    public final SavedAnalyticsChatFiltersDao savedAnalyticsChatFiltersDao() {
        SavedAnalyticsChatFiltersDao_Impl dao;
        if (this._savedAnalyticsChatFiltersDao != null) {
            return this._savedAnalyticsChatFiltersDao;
        }
        synchronized (this) {
            if (this._savedAnalyticsChatFiltersDao == null) {
                this._savedAnalyticsChatFiltersDao = new SavedAnalyticsChatFiltersDao_Impl(this);
            }
            dao = this._savedAnalyticsChatFiltersDao;
        }
        return dao;
    }

    /**
     * Returns the call-filter DAO. It is built once under the lock and read from the volatile
     * field afterwards.
     */
    @Override
    public final SavedCallFiltersDao savedCallFiltersDao() {
        SavedCallFiltersDao_Impl dao;
        if (this._savedCallFiltersDao != null) {
            return this._savedCallFiltersDao;
        }
        synchronized (this) {
            if (this._savedCallFiltersDao == null) {
                this._savedCallFiltersDao = new SavedCallFiltersDao_Impl(this);
            }
            dao = this._savedCallFiltersDao;
        }
        return dao;
    }

    /**
     * Lazily builds one call-statistics filter DAO. The result is stored in the local dao inside
     * the lock, so the value returned is the one seen while the lock was held.
     */
    @Override
    public final SavedCallStatisticsFiltersDao savedCallStatisticsFiltersDao() {
        SavedCallStatisticsFiltersDao_Impl dao;
        if (this._savedCallStatisticsFiltersDao != null) {
            return this._savedCallStatisticsFiltersDao;
        }
        synchronized (this) {
            if (this._savedCallStatisticsFiltersDao == null) {
                this._savedCallStatisticsFiltersDao = new SavedCallStatisticsFiltersDao_Impl(this);
            }
            dao = this._savedCallStatisticsFiltersDao;
        }
        return dao;
    }

    /**
     * This getter's declared return type is the concrete SavedChatFiltersDao_Impl, so callers can
     * use its members directly. Otherwise it follows the same build-once pattern as the other
     * getters.
     */
    @Override
    public final SavedChatFiltersDao_Impl savedChatFiltersDao() {
        SavedChatFiltersDao_Impl savedChatFiltersDao_Impl;
        if (this._savedChatFiltersDao != null) {
            return this._savedChatFiltersDao;
        }
        synchronized (this) {
            if (this._savedChatFiltersDao == null) {
                this._savedChatFiltersDao = new SavedChatFiltersDao_Impl(this);
            }
            savedChatFiltersDao_Impl = this._savedChatFiltersDao;
        }
        return savedChatFiltersDao_Impl;
    }

    /**
     * Returns the single corporate-customer filter DAO, built on first demand with the same double
     * check.
     */
    @Override
    public final SavedCustomerCorpFiltersDao savedCustomerCorpFiltersDao() {
        SavedCustomerCorpFiltersDao_Impl dao;
        if (this._savedCustomerCorpFiltersDao != null) {
            return this._savedCustomerCorpFiltersDao;
        }
        synchronized (this) {
            if (this._savedCustomerCorpFiltersDao == null) {
                this._savedCustomerCorpFiltersDao = new SavedCustomerCorpFiltersDao_Impl(this);
            }
            dao = this._savedCustomerCorpFiltersDao;
        }
        return dao;
    }

    /**
     * Like the chat getter, this exposes the concrete SavedCustomerFiltersDao_Impl type. It still
     * builds the DAO only once per database.
     */
    @Override
    public final SavedCustomerFiltersDao_Impl savedCustomerFiltersDao() {
        SavedCustomerFiltersDao_Impl savedCustomerFiltersDao_Impl;
        if (this._savedCustomerFiltersDao != null) {
            return this._savedCustomerFiltersDao;
        }
        synchronized (this) {
            if (this._savedCustomerFiltersDao == null) {
                this._savedCustomerFiltersDao = new SavedCustomerFiltersDao_Impl(this);
            }
            savedCustomerFiltersDao_Impl = this._savedCustomerFiltersDao;
        }
        return savedCustomerFiltersDao_Impl;
    }

    /**
     * Returns one notification-filter DAO per database. That DAO needs no type converters, because
     * its table holds only plain columns.
     */
    @Override
    public final SavedNotificationFiltersDao savedNotificationFiltersDao() {
        SavedNotificationFiltersDao_Impl dao;
        if (this._savedNotificationFiltersDao != null) {
            return this._savedNotificationFiltersDao;
        }
        synchronized (this) {
            if (this._savedNotificationFiltersDao == null) {
                this._savedNotificationFiltersDao = new SavedNotificationFiltersDao_Impl(this);
            }
            dao = this._savedNotificationFiltersDao;
        }
        return dao;
    }

    /**
     * Exposes the concrete order-filter DAO, which is created at most once. Its converter needs
     * are the longest per-section list in getRequiredTypeConverters.
     */
    @Override
    public final SavedOrderFiltersDao_Impl savedOrderFiltersDao() {
        SavedOrderFiltersDao_Impl savedOrderFiltersDao_Impl;
        if (this._savedOrderFiltersDao != null) {
            return this._savedOrderFiltersDao;
        }
        synchronized (this) {
            if (this._savedOrderFiltersDao == null) {
                this._savedOrderFiltersDao = new SavedOrderFiltersDao_Impl(this);
            }
            savedOrderFiltersDao_Impl = this._savedOrderFiltersDao;
        }
        return savedOrderFiltersDao_Impl;
    }

    /**
     * Returns the concrete product-filter DAO, built on the first call and cached in the volatile
     * field.
     */
    @Override
    public final SavedProductFiltersDao_Impl savedProductFiltersDao() {
        SavedProductFiltersDao_Impl dao;
        if (this._savedProductFiltersDao != null) {
            return this._savedProductFiltersDao;
        }
        synchronized (this) {
            if (this._savedProductFiltersDao == null) {
                this._savedProductFiltersDao = new SavedProductFiltersDao_Impl(this);
            }
            dao = this._savedProductFiltersDao;
        }
        return dao;
    }

    /**
     * Returns the concrete task-filter DAO, built once under the database lock.
     */
    @Override
    public final SavedTaskFiltersDao_Impl savedTaskFiltersDao() {
        SavedTaskFiltersDao_Impl savedTaskFiltersDao_Impl;
        if (this._savedTaskFiltersDao != null) {
            return this._savedTaskFiltersDao;
        }
        synchronized (this) {
            if (this._savedTaskFiltersDao == null) {
                this._savedTaskFiltersDao = new SavedTaskFiltersDao_Impl(this);
            }
            savedTaskFiltersDao_Impl = this._savedTaskFiltersDao;
        }
        return savedTaskFiltersDao_Impl;
    }

    /**
     * Returns the concrete ticket-filter DAO. It is created only when the volatile field is still
     * null after the lock has been taken.
     */
    @Override
    public final SavedTicketFiltersDao_Impl savedTicketFiltersDao() {
        SavedTicketFiltersDao_Impl savedTicketFiltersDao_Impl;
        if (this._savedTicketFiltersDao != null) {
            return this._savedTicketFiltersDao;
        }
        synchronized (this) {
            if (this._savedTicketFiltersDao == null) {
                this._savedTicketFiltersDao = new SavedTicketFiltersDao_Impl(this);
            }
            savedTicketFiltersDao_Impl = this._savedTicketFiltersDao;
        }
        return savedTicketFiltersDao_Impl;
    }

    /**
     * Returns the single DAO for the user_filters table. Its filter_id values are the ones the
     * filter tables reference through user_filter_id.
     */
    @Override
    public final UserFiltersDao userFiltersDao() {
        UserFiltersDao_Impl userFiltersDao_Impl;
        if (this._userFiltersDao != null) {
            return this._userFiltersDao;
        }
        synchronized (this) {
            if (this._userFiltersDao == null) {
                this._userFiltersDao = new UserFiltersDao_Impl(this);
            }
            userFiltersDao_Impl = this._userFiltersDao;
        }
        return userFiltersDao_Impl;
    }

    /**
     * Unlike the other getters, this one's name drops the Mg prefix, but it returns the DAO held
     * in _mgUserReactionsDao. That DAO reads and writes the reaction counters in
     * mg_user_reactions.
     */
    @Override
    public final MgUserReactionsDao userReactionsDao() {
        MgUserReactionsDao_Impl mgUserReactionsDao_Impl;
        if (this._mgUserReactionsDao != null) {
            return this._mgUserReactionsDao;
        }
        synchronized (this) {
            if (this._mgUserReactionsDao == null) {
                this._mgUserReactionsDao = new MgUserReactionsDao_Impl(this);
            }
            mgUserReactionsDao_Impl = this._mgUserReactionsDao;
        }
        return mgUserReactionsDao_Impl;
    }

    /**
     * Returns the one settings DAO. It is built lazily so that opening the database does not
     * construct DAOs that are never used.
     */
    @Override
    public final UserSettingsDao userSettingsDao() {
        UserSettingsDao_Impl dao;
        if (this._userSettingsDao != null) {
            return this._userSettingsDao;
        }
        synchronized (this) {
            if (this._userSettingsDao == null) {
                this._userSettingsDao = new UserSettingsDao_Impl(this);
            }
            dao = this._userSettingsDao;
        }
        return dao;
    }

    /**
     * Returns the single sorting DAO, created on the first call and cached after that.
     */
    @Override
    public final UserSortingDao userSortingDao() {
        UserSortingDao_Impl dao;
        if (this._userSortingDao != null) {
            return this._userSortingDao;
        }
        synchronized (this) {
            if (this._userSortingDao == null) {
                this._userSortingDao = new UserSortingDao_Impl(this);
            }
            dao = this._userSortingDao;
        }
        return dao;
    }

    /**
     * Returns the template DAO, built once per database. This is the DAO whose converter list
     * spans the order, customer, chat, task and product filters.
     */
    @Override
    public final UserTemplatesDao userTemplatesDao() {
        UserTemplatesDao_Impl userTemplatesDao_Impl;
        if (this._userTemplatesDao != null) {
            return this._userTemplatesDao;
        }
        synchronized (this) {
            if (this._userTemplatesDao == null) {
                this._userTemplatesDao = new UserTemplatesDao_Impl(this);
            }
            userTemplatesDao_Impl = this._userTemplatesDao;
        }
        return userTemplatesDao_Impl;
    }
}
