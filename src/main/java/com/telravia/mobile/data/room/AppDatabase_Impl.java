package com.telravia.mobile.data.room;

import android.content.Context;
import android.support.v4.media.MediaDescriptionCompat$Builder;

import androidx.camera.core.impl.CameraRepository;
import androidx.paging.CachedPageEventFlow;
import androidx.recyclerview.widget.ConcatAdapterController;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper$Configuration;
import androidx.work.impl.WorkDatabase_AutoMigration_13_14_Impl;
import androidx.work.impl.WorkDatabase_Impl$1;
import androidx.work.impl.WorkerWrapper$Builder;
import androidx.work.impl.model.WorkTagDao_Impl$1;

import com.google.android.play.core.appupdate.zzz;
import com.google.photos.vision.barhopper.zzal;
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
import com.telravia.mobile.data.room.dao.SavedAnalyticsChatFiltersDao_Impl$2;
import com.telravia.mobile.data.room.dao.SavedChatFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedCustomerCorpFiltersDao_Impl$2;
import com.telravia.mobile.data.room.dao.SavedCustomerFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedOrderFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedProductFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedProductFiltersDao_Impl$2;
import com.telravia.mobile.data.room.dao.SavedTaskFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedTicketFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.UserFiltersDao;
import com.telravia.mobile.data.room.dao.UserFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.UserSettingsDao_Impl$2;
import com.telravia.mobile.data.room.dao.UserSortingDao_Impl$2;
import com.telravia.mobile.data.room.dao.UserTemplatesDao;
import com.telravia.mobile.data.room.dao.UserTemplatesDao_Impl;
import com.yandex.metrica.billing.v3.library.c;

import io.noties.markwon.MarkwonConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.commonmark.parser.Parser$Builder;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int $r8$clinit;
    /**
     * These fields are volatile because the getters read them outside the lock. A field only ever
     * changes from null to a single instance and is never cleared, so each database object hands
     * out at most one instance per DAO, and the double read on the fast path always sees the same
     * value.
     */
    public volatile AnalyticsWidgetsDao_Impl _analyticsWidgetsDao;
    public volatile zzz _mgFilesDao;
    public volatile MgOrderDraftsDao_Impl _mgOrderDraftsDao;
    public volatile MediaDescriptionCompat$Builder _mgPendingMessagesDao;
    public volatile MgUserReactionsDao_Impl _mgUserReactionsDao;
    public volatile MarkwonConfiguration _savedAnalyticsChatFiltersDao;
    public volatile WorkerWrapper$Builder _savedCallFiltersDao;
    public volatile ConcatAdapterController _savedCallStatisticsFiltersDao;
    public volatile SavedChatFiltersDao_Impl _savedChatFiltersDao;
    public volatile c _savedCustomerCorpFiltersDao;
    public volatile SavedCustomerFiltersDao_Impl _savedCustomerFiltersDao;
    public volatile CachedPageEventFlow _savedNotificationFiltersDao;
    public volatile SavedOrderFiltersDao_Impl _savedOrderFiltersDao;
    public volatile SavedProductFiltersDao_Impl _savedProductFiltersDao;
    public volatile SavedTaskFiltersDao_Impl _savedTaskFiltersDao;
    public volatile SavedTicketFiltersDao_Impl _savedTicketFiltersDao;
    public volatile UserFiltersDao_Impl _userFiltersDao;
    public volatile CameraRepository _userSettingsDao;
    public volatile Parser$Builder _userSortingDao;
    public volatile UserTemplatesDao_Impl _userTemplatesDao;

    static {
        $r8$clinit = 0;
    }

    /**
     * Lazily creates the DAO with double-checked locking on this database object. After the first
     * call, the unlocked volatile read handles every call. The second null check under the lock
     * stops two racing callers from each building an instance. Every other DAO getter below
     * follows the same pattern.
     */
    @Override
    public final AnalyticsWidgetsDao analyticsWidgetsDao() {
        AnalyticsWidgetsDao_Impl analyticsWidgetsDao_Impl;
        if (this._analyticsWidgetsDao != null) {
            return this._analyticsWidgetsDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the instance
            // between the unlocked check and entering the monitor.
            if (this._analyticsWidgetsDao == null) {
                this._analyticsWidgetsDao = new AnalyticsWidgetsDao_Impl(this);
            }
            analyticsWidgetsDao_Impl = this._analyticsWidgetsDao;
        }
        return analyticsWidgetsDao_Impl;
    }

    /**
     * Builds the tracker that tells observers when these tables change. Any table name missing
     * from this list cannot be observed, so a new entity table has to be added here. The names
     * must match the table names in the schema exactly.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table here has a shadow table and no view is built over
        // these tables.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // The list holds 20 tables, one for each DAO getter in this class.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "mg_pending_messages", "mg_files", "mg_order_drafts", "mg_user_reactions", "user_settings", "user_filters", "user_sorting", "user_templates", "order_filters", "product_filters", "customer_filters", "customer_corp_filters", "chat_filters", "task_filters", "ticket_filters", "notification_filters", "analytics_widgets", "analytics_chat_filters", "call_filters", "call_statistics_filters");
    }

    /**
     * Wraps the Room open helper in a platform open helper built by the configured factory. The
     * schema callbacks run through roomOpenHelper when the file is created, opened or upgraded.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room compares these two identity strings with the one stored in the database file. A
        // mismatch without a matching migration makes opening fail instead of reading a different
        // schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new WorkDatabase_Impl$1(this, 1), "c0fc7317a3a268a677976ddfe7b5e28d", "794ba2f6780ec8745b266726365171df");
        Context context = databaseConfiguration.context;
        // Fails straight away on a null context, before any helper or file is touched.
        Intrinsics.checkNotNullParameter("context", context);
        // The two false arguments keep the file in the normal database directory rather than the
        // no-backup one. They also disallow data loss when recovering a database that cannot be
        // opened. A null name gives an in-memory database.
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper$Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false));
    }

    /**
     * Room registers these migrations alongside any supplied by hand. They are built with no spec
     * instances taken from the map, which matches the empty set returned by
     * getRequiredAutoMigrationSpecs.
     */
    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new WorkDatabase_AutoMigration_13_14_Impl(10));
        arrayList.add(new WorkDatabase_AutoMigration_13_14_Impl(4));
        arrayList.add(new WorkDatabase_AutoMigration_13_14_Impl(5));
        arrayList.add(new WorkDatabase_AutoMigration_13_14_Impl(6));
        arrayList.add(new WorkDatabase_AutoMigration_13_14_Impl(7, 0));
        arrayList.add(new WorkDatabase_AutoMigration_13_14_Impl(8));
        arrayList.add(new WorkDatabase_AutoMigration_13_14_Impl(9, null));
        return arrayList;
    }

    /**
     * No auto-migration here needs a spec object supplied through the builder, so the set is
     * always empty.
     */
    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps each DAO class to the type converters it needs that must be supplied to the database
     * builder. An empty list means that DAO needs none. When Room initialises, it fails if a
     * listed converter was not provided in the configuration. So a new converter used by a DAO
     * must be added both to the right list here and to the builder.
     */
    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(MediaDescriptionCompat$Builder.class, Collections.emptyList());
        hashMap.put(zzz.class, Arrays.asList(TransferStatusConverter.class));
        // Keys with empty lists still have to be present so that Room can look up every DAO, even
        // one that needs no converter.
        hashMap.put(MgOrderDraftsDao.class, Collections.emptyList());
        hashMap.put(CameraRepository.class, Arrays.asList(ActivePreviewFieldsConverter.class));
        hashMap.put(UserFiltersDao.class, Collections.emptyList());
        hashMap.put(Parser$Builder.class, Arrays.asList(SavedSortingFieldConverter.class));
        // This list is the union of the converters listed for SavedOrderFiltersDao_Impl,
        // SavedCustomerFiltersDao_Impl, c, SavedChatFiltersDao_Impl, SavedTaskFiltersDao_Impl and
        // SavedProductFiltersDao_Impl. It does not include the ticket, notification, call or
        // analytics ones. A converter added to one of those six lists probably needs adding here
        // too.
        hashMap.put(UserTemplatesDao.class, Arrays.asList(SourceAdContentConverter.class, SourceCampaignConverter.class, RelativeDateRangeConverter.class, CourierListConverter.class, DeliveryTypeSet1Converter.class, StringListConverter.class, SourceMediumConverter.class, OrderMethodListConverter.class, OrderTypeListConverter.class, PaymentStatusSet1ListConverter.class, PaymentTypeSet1ListConverter.class, StoreListConverter.class, SiteListConverter.class, SourceNameListConverter.class, StatusSet1ListConverter.class, StringSetConverter.class, UserSet1ListConverter.class, ScalarCustomFieldFilterListConverter.class, SegmentConverter.class, TagListConverter.class, GroupSet1ListConverter.class, SubscridedSubscriptionListConverter.class, ChannelListConverter.class, ChatUserListConverter.class, ChatTagInfoListConverter.class, LastMessageAuthorListConverter.class, AbstractUserListConverter.class, TaskStatusConverter.class, TaskTermConverter.class, ProductGroupSet1ListConverter.class, StoreConverter.class, PriceTypeConverter.class, SiteConverter.class));
        hashMap.put(MgUserReactionsDao.class, Collections.emptyList());
        // The order filters list is a prefix of the user templates list above: the first 18
        // entries match in the same order.
        hashMap.put(SavedOrderFiltersDao_Impl.class, Arrays.asList(SourceAdContentConverter.class, SourceCampaignConverter.class, RelativeDateRangeConverter.class, CourierListConverter.class, DeliveryTypeSet1Converter.class, StringListConverter.class, SourceMediumConverter.class, OrderMethodListConverter.class, OrderTypeListConverter.class, PaymentStatusSet1ListConverter.class, PaymentTypeSet1ListConverter.class, StoreListConverter.class, SiteListConverter.class, SourceNameListConverter.class, StatusSet1ListConverter.class, StringSetConverter.class, UserSet1ListConverter.class, ScalarCustomFieldFilterListConverter.class));
        hashMap.put(SavedProductFiltersDao_Impl.class, Arrays.asList(ProductGroupSet1ListConverter.class, StoreListConverter.class, StoreConverter.class, PriceTypeConverter.class, SiteConverter.class));
        hashMap.put(SavedCustomerFiltersDao_Impl.class, Arrays.asList(UserSet1ListConverter.class, SegmentConverter.class, SiteListConverter.class, TagListConverter.class, StringListConverter.class, GroupSet1ListConverter.class, ScalarCustomFieldFilterListConverter.class, SubscridedSubscriptionListConverter.class));
        hashMap.put(c.class, Arrays.asList(UserSet1ListConverter.class, SiteListConverter.class));
        hashMap.put(SavedChatFiltersDao_Impl.class, Arrays.asList(ChannelListConverter.class, ChatUserListConverter.class, StringListConverter.class, ChatTagInfoListConverter.class, LastMessageAuthorListConverter.class));
        hashMap.put(SavedTaskFiltersDao_Impl.class, Arrays.asList(RelativeDateRangeConverter.class, AbstractUserListConverter.class, TaskStatusConverter.class, TaskTermConverter.class, TagListConverter.class));
        // The ticket filters use a single-value user converter, UserSet1Converter, and not the
        // list form used by most other filter DAOs.
        hashMap.put(SavedTicketFiltersDao_Impl.class, Arrays.asList(TicketStatusGroupConverter.class, UserSet1Converter.class));
        hashMap.put(CachedPageEventFlow.class, Collections.emptyList());
        hashMap.put(WorkerWrapper$Builder.class, Arrays.asList(RelativeDateRangeConverter.class, UserSet1ListConverter.class, SiteListConverter.class));
        hashMap.put(AnalyticsWidgetsDao.class, Arrays.asList(AnalyticsWidgetTypeConverter.class, AnalyticsSwitchConverter.class, AnalyticsPeriodConverter.class));
        hashMap.put(MarkwonConfiguration.class, Arrays.asList(RelativeDateRangeConverter.class, UserSet1ListConverter.class, MGChannelListConverter.class));
        hashMap.put(ConcatAdapterController.class, Arrays.asList(RelativeDateRangeConverter.class, UserSet1ListConverter.class, GroupSet1ListConverter.class, SiteListConverter.class));
        return hashMap;
    }

    @Override
    public final zzz mgFilesDao() {
        zzz mgFilesDao;
        if (this._mgFilesDao != null) {
            return this._mgFilesDao;
        }
        synchronized (this) {
            if (this._mgFilesDao == null) {
                this._mgFilesDao = new zzz(this);
            }
            mgFilesDao = this._mgFilesDao;
        }
        return mgFilesDao;
    }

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

    @Override
    public final MediaDescriptionCompat$Builder mgPendingMessagesDao() {
        MediaDescriptionCompat$Builder mgPendingMessagesDao;
        if (this._mgPendingMessagesDao != null) {
            return this._mgPendingMessagesDao;
        }
        synchronized (this) {
            if (this._mgPendingMessagesDao == null) {
                this._mgPendingMessagesDao = new MediaDescriptionCompat$Builder(this);
            }
            mgPendingMessagesDao = this._mgPendingMessagesDao;
        }
        return mgPendingMessagesDao;
    }

    @Override
    public final MarkwonConfiguration savedAnalyticsChatFiltersDao() {
        MarkwonConfiguration markwonConfiguration;
        if (this._savedAnalyticsChatFiltersDao != null) {
            return this._savedAnalyticsChatFiltersDao;
        }
        synchronized (this) {
            if (this._savedAnalyticsChatFiltersDao == null) {
                // The instance is built in a local and stored in the field only after all of its
                // members are set. The volatile write then publishes the finished object, so a
                // thread on the unlocked path sees either null or a fully wired instance, never a
                // half-filled one.
                final MarkwonConfiguration dao = new MarkwonConfiguration();
                dao.theme = this;
                dao.asyncDrawableLoader = new WorkTagDao_Impl$1(dao, this, 9);
                dao.imageSizeResolver = new SavedAnalyticsChatFiltersDao_Impl$2(dao, this, 0);
                dao.spansFactory = new SavedAnalyticsChatFiltersDao_Impl$2(dao, this, 1);
                this._savedAnalyticsChatFiltersDao = dao;
            }
            markwonConfiguration = this._savedAnalyticsChatFiltersDao;
        }
        return markwonConfiguration;
    }

    @Override
    public final WorkerWrapper$Builder savedCallFiltersDao() {
        WorkerWrapper$Builder savedCallFiltersDao;
        if (this._savedCallFiltersDao != null) {
            return this._savedCallFiltersDao;
        }
        synchronized (this) {
            if (this._savedCallFiltersDao == null) {
                this._savedCallFiltersDao = new WorkerWrapper$Builder(this);
            }
            savedCallFiltersDao = this._savedCallFiltersDao;
        }
        return savedCallFiltersDao;
    }

    @Override
    public final ConcatAdapterController savedCallStatisticsFiltersDao() {
        ConcatAdapterController concatAdapterController;
        if (this._savedCallStatisticsFiltersDao != null) {
            return this._savedCallStatisticsFiltersDao;
        }
        synchronized (this) {
            if (this._savedCallStatisticsFiltersDao == null) {
                this._savedCallStatisticsFiltersDao = new ConcatAdapterController(this);
            }
            concatAdapterController = this._savedCallStatisticsFiltersDao;
        }
        return concatAdapterController;
    }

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

    @Override
    public final c savedCustomerCorpFiltersDao() {
        c savedCustomerCorpFiltersDao;
        if (this._savedCustomerCorpFiltersDao != null) {
            return this._savedCustomerCorpFiltersDao;
        }
        synchronized (this) {
            if (this._savedCustomerCorpFiltersDao == null) {
                // Same publication order as the other inline-built DAOs: every member of dao,
                // including the one built from zzal, is assigned before the volatile field is
                // written.
                final c dao = new c();
                dao.c = new zzal(27);
                dao.a = this;
                dao.b = new WorkTagDao_Impl$1(dao, this, 12);
                dao.f = new SavedCustomerCorpFiltersDao_Impl$2(dao, this, 0);
                dao.g = new SavedCustomerCorpFiltersDao_Impl$2(dao, this, 1);
                this._savedCustomerCorpFiltersDao = dao;
            }
            savedCustomerCorpFiltersDao = this._savedCustomerCorpFiltersDao;
        }
        return savedCustomerCorpFiltersDao;
    }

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

    @Override
    public final CachedPageEventFlow savedNotificationFiltersDao() {
        CachedPageEventFlow cachedPageEventFlow;
        if (this._savedNotificationFiltersDao != null) {
            return this._savedNotificationFiltersDao;
        }
        synchronized (this) {
            if (this._savedNotificationFiltersDao == null) {
                this._savedNotificationFiltersDao = new CachedPageEventFlow(this, 1);
            }
            cachedPageEventFlow = this._savedNotificationFiltersDao;
        }
        return cachedPageEventFlow;
    }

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

    @Override
    public final SavedProductFiltersDao_Impl savedProductFiltersDao() {
        SavedProductFiltersDao_Impl savedProductFiltersDao_Impl;
        if (this._savedProductFiltersDao != null) {
            return this._savedProductFiltersDao;
        }
        synchronized (this) {
            if (this._savedProductFiltersDao == null) {
                // The adapters take both dao and this, so dao must exist before they are made. The
                // field is written last so no reader outside the lock sees null adapters.
                final SavedProductFiltersDao_Impl dao = new SavedProductFiltersDao_Impl();
                dao.__db = this;
                dao.__insertionAdapterOfSavedProductFilter = new WorkTagDao_Impl$1(dao, this, 16);
                dao.__deletionAdapterOfSavedProductFilter = new SavedProductFiltersDao_Impl$2(dao, this, 0);
                dao.__updateAdapterOfSavedProductFilter = new SavedProductFiltersDao_Impl$2(dao, this, 1);
                this._savedProductFiltersDao = dao;
            }
            savedProductFiltersDao_Impl = this._savedProductFiltersDao;
        }
        return savedProductFiltersDao_Impl;
    }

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

    @Override
    public final CameraRepository userSettingsDao() {
        CameraRepository cameraRepository;
        if (this._userSettingsDao != null) {
            return this._userSettingsDao;
        }
        synchronized (this) {
            if (this._userSettingsDao == null) {
                // Members are assigned in full before the volatile write, for the same visibility
                // reason as the other inline-built DAOs.
                final CameraRepository dao = new CameraRepository();
                dao.mCamerasLock = this;
                dao.mCameras = new WorkTagDao_Impl$1(dao, this, 19);
                dao.mDeinitFuture = new UserSettingsDao_Impl$2(dao, this, 0);
                dao.mDeinitCompleter = new UserSettingsDao_Impl$2(dao, this, 1);
                this._userSettingsDao = dao;
            }
            cameraRepository = this._userSettingsDao;
        }
        return cameraRepository;
    }

    @Override
    public final Parser$Builder userSortingDao() {
        Parser$Builder userSortingDao;
        if (this._userSortingDao != null) {
            return this._userSortingDao;
        }
        synchronized (this) {
            if (this._userSortingDao == null) {
                // Built and wired completely in the local before publishing to the volatile field.
                final Parser$Builder dao = new Parser$Builder();
                dao.blockParserFactories = this;
                dao.delimiterProcessors = new WorkTagDao_Impl$1(dao, this, 20);
                dao.enabledBlockTypes = new UserSortingDao_Impl$2(dao, this, 0);
                dao.inlineParserFactory = new UserSortingDao_Impl$2(dao, this, 1);
                this._userSortingDao = dao;
            }
            userSortingDao = this._userSortingDao;
        }
        return userSortingDao;
    }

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
