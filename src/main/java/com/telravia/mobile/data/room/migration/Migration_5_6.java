/*
 * Upgrades the Room database from schema 5 to 6 by turning blobs of parcelled filters and settings
 * into relational rows. migrate first reads the old user_filters and user_settings tables into
 * memory, decoding each blob through Parcel: getFilter picks the class for each filter type, and
 * old task filters are read as TaskFilter_v_391 and rebuilt by transform21. It then drops both
 * tables, creates the per-type filter tables and the new user_filters, user_templates,
 * user_settings and user_sorting tables, and writes the decoded values back through insert.
 * Decoding and insert failures are logged rather than aborting the upgrade, so the affected values
 * are lost. The reads must finish before the drops, because the old tables are the only source of
 * this data.
 */
package com.telravia.mobile.data.room.migration;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.telravia.mobile.data.room.converters.filters.SavedFilterTypeConverter;
import com.telravia.mobile.data.room.converters.settings.SavedSettingsTypeConverter;
import com.telravia.core.android.ParcelablesKt;
import com.telravia.mobile.data.room.entity.SavedChatFilter;
import com.telravia.mobile.data.room.entity.SavedCustomerCorpFilter;
import com.telravia.mobile.data.room.entity.SavedCustomerFilter;
import com.telravia.mobile.data.room.entity.SavedNotificationFilter;
import com.telravia.mobile.data.room.entity.SavedOrderFilter;
import com.telravia.mobile.data.room.entity.SavedProductFilter;
import com.telravia.mobile.data.room.entity.SavedTaskFilter;
import com.telravia.mobile.data.room.entity.SavedTicketFilter;
import com.telravia.mobile.data.room.entity.UserFilter;
import com.telravia.mobile.data.room.entity.UserSettings;
import com.telravia.mobile.data.room.entity.UserSorting;
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase;
import com.telravia.mobile.model.Filter;
import com.telravia.mobile.model.filter.CustomerCorporateFilter;
import com.telravia.mobile.model.filter.CustomerFilter;
import com.telravia.mobile.model.filter.OrderFilter;
import com.telravia.mobile.model.filter.ProductFilter;
import com.telravia.mobile.model.filter.RelativeDateRange;
import com.telravia.mobile.model.filter.SavedFilterType;
import com.telravia.mobile.model.filter.TaskFilter;
import com.telravia.mobile.model.filter.TicketFilter;
import com.telravia.mobile.model.filter.TaskStatus;
import com.telravia.mobile.model.task.TaskTerm;
import com.telravia.mobile.model.user.AbstractUser;
import java.time.LocalDate;
import com.telravia.mobile.model.mg.filter.ChatsFilter;
import com.telravia.mobile.model.notification.filter.NotificationsFilter;
import com.telravia.mobile.model.settings.ActivePreviewFields;
import com.telravia.mobile.model.settings.SavedSettingsType;
import com.telravia.mobile.model.settings.SavedSortingField;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

/**
 * A Room Migration registered for the 5 to 6 step. It keeps no state between calls beyond its
 * final fields, so one instance can run migrate once per database that needs the upgrade.
 */
public final class Migration_5_6 extends Migration {

    public final Moshi moshi;
    /**
     * Receives every exception caught while decoding or inserting, which lets the migration carry
     * on past a bad row instead of failing.
     */
    public final LogExceptionUseCase logExceptionUseCase;
    public final SavedFilterTypeConverter savedFilterTypeConverter;
    public final SavedSettingsTypeConverter savedSettingsTypeConverter;

    public Migration_5_6(Moshi moshi, LogExceptionUseCase logExceptionUseCase) {
        // Room runs this migration only when the stored schema version is 5 and the target is 6.
        super(5, 6);
        this.moshi = moshi;
        this.logExceptionUseCase = logExceptionUseCase;
        this.savedFilterTypeConverter = new SavedFilterTypeConverter();
        this.savedSettingsTypeConverter = new SavedSettingsTypeConverter();
    }

    /**
     * Used only to read old task filters, whose bytes are rewritten to name TaskFilter_v_391: the
     * app's own loader finds its CREATOR and those of the filter's parcelled members.
     */
    public final ClassLoader migrationClassloader =
            Migration_5_6.class.getClassLoader();

    /**
     * Runs one parameterised INSERT outside Room's DAO layer. The query object supplies both the
     * SQL text and the argument bindings, so its getSql and bindTo must agree on the number and
     * order of placeholders. The cast requires the framework-backed statement that
     * SupportSQLiteDatabase normally returns; another implementation would throw
     * ClassCastException. The row id returned by executeInsert is discarded.
     */
    public static void insert(SupportSQLiteQuery insertQuery, SupportSQLiteDatabase db) {
        // A fresh statement is compiled for each call, so inserting many rows costs one compile
        // per row.
        SupportSQLiteStatement supportSQLiteStatement = db.compileStatement(insertQuery.getSql());
        try {
            // Binding happens inside the try block so that the statement is still closed if bindTo
            // throws.
            insertQuery.bindTo(supportSQLiteStatement);
            ((FrameworkSQLiteStatement) supportSQLiteStatement).executeInsert();
        } finally {
            ((FrameworkSQLiteStatement) supportSQLiteStatement).close();
        }
    }

    /**
     * Decodes one stored filter blob into a Filter, choosing the Parcelable class from type. Each
     * case copies the bytes into a pooled Parcel, rewinds it, reads one Parcelable using the class
     * loader of the expected class, and returns the Parcel to the pool. Any exception is logged
     * and turns into a null result, and a type with no case here also yields null, so callers must
     * treat null as a row to skip.
     */
    public Filter getFilter(byte[] rawFilter, SavedFilterType type) {
        Filter result = null;
        try {
            switch (type) {
                case CUSTOMER:
                    Parcel parcelCustomerFilter = Parcel.obtain();
                    Intrinsics.checkNotNullExpressionValue(parcelCustomerFilter, "obtain(...)");
                    // unmarshall copies the whole blob into the Parcel and leaves the read
                    // position at the end of the data.
                    parcelCustomerFilter.unmarshall(rawFilter, 0, rawFilter.length);
                    // Rewinding is required: without it, readParcelable would start at the end of
                    // the data and fail.
                    parcelCustomerFilter.setDataPosition(0);
                    // readParcelable reads the class name written into the blob and looks up that
                    // class's CREATOR through the given loader, so the blob must have been written
                    // with writeParcelable for a class this loader can find.
                    Parcelable customerFilter = parcelCustomerFilter.readParcelable(CustomerFilter.class.getClassLoader());
                    // A null Parcelable makes this throw, which the catch below turns into a null
                    // result for the row.
                    Intrinsics.checkNotNull(customerFilter);
                    parcelCustomerFilter.recycle();
                    // The cast trusts that the class stored in the blob implements Filter; if it
                    // does not, ClassCastException is logged and the row is skipped.
                    result = (Filter) customerFilter;
                    break;
                case CUSTOMER_CORPORATE:
                    Parcel parcelCustomerCorporateFilter = Parcel.obtain();
                    Intrinsics.checkNotNullExpressionValue(parcelCustomerCorporateFilter, "obtain(...)");
                    parcelCustomerCorporateFilter.unmarshall(rawFilter, 0, rawFilter.length);
                    parcelCustomerCorporateFilter.setDataPosition(0);
                    Parcelable customerCorporateFilter = parcelCustomerCorporateFilter.readParcelable(CustomerCorporateFilter.class.getClassLoader());
                    Intrinsics.checkNotNull(customerCorporateFilter);
                    parcelCustomerCorporateFilter.recycle();
                    result = (Filter) customerCorporateFilter;
                    break;
                case CHAT:
                    Parcel parcelChatFilter = Parcel.obtain();
                    Intrinsics.checkNotNullExpressionValue(parcelChatFilter, "obtain(...)");
                    parcelChatFilter.unmarshall(rawFilter, 0, rawFilter.length);
                    parcelChatFilter.setDataPosition(0);
                    Parcelable chatFilter = parcelChatFilter.readParcelable(ChatsFilter.class.getClassLoader());
                    Intrinsics.checkNotNull(chatFilter);
                    parcelChatFilter.recycle();
                    result = (Filter) chatFilter;
                    break;
                case NOTIFICATION:
                    Parcel parcelNotificationFilter = Parcel.obtain();
                    Intrinsics.checkNotNullExpressionValue(parcelNotificationFilter, "obtain(...)");
                    parcelNotificationFilter.unmarshall(rawFilter, 0, rawFilter.length);
                    parcelNotificationFilter.setDataPosition(0);
                    Parcelable notificationFilter = parcelNotificationFilter.readParcelable(NotificationsFilter.class.getClassLoader());
                    Intrinsics.checkNotNull(notificationFilter);
                    parcelNotificationFilter.recycle();
                    result = (Filter) notificationFilter;
                    break;
                case ORDER:
                    Parcel parcelOrderFilter = Parcel.obtain();
                    Intrinsics.checkNotNullExpressionValue(parcelOrderFilter, "obtain(...)");
                    parcelOrderFilter.unmarshall(rawFilter, 0, rawFilter.length);
                    parcelOrderFilter.setDataPosition(0);
                    Parcelable orderFilter = parcelOrderFilter.readParcelable(OrderFilter.class.getClassLoader());
                    Intrinsics.checkNotNull(orderFilter);
                    parcelOrderFilter.recycle();
                    result = (Filter) orderFilter;
                    break;
                case PRODUCT:
                    Parcel parcelProductFilter = Parcel.obtain();
                    Intrinsics.checkNotNullExpressionValue(parcelProductFilter, "obtain(...)");
                    parcelProductFilter.unmarshall(rawFilter, 0, rawFilter.length);
                    parcelProductFilter.setDataPosition(0);
                    Parcelable productFilter = parcelProductFilter.readParcelable(ProductFilter.class.getClassLoader());
                    Intrinsics.checkNotNull(productFilter);
                    parcelProductFilter.recycle();
                    result = (Filter) productFilter;
                    break;
                case TICKET:
                    Parcel parcelTicketFilter = Parcel.obtain();
                    Intrinsics.checkNotNullExpressionValue(parcelTicketFilter, "obtain(...)");
                    parcelTicketFilter.unmarshall(rawFilter, 0, rawFilter.length);
                    parcelTicketFilter.setDataPosition(0);
                    Parcelable ticketFilter = parcelTicketFilter.readParcelable(TicketFilter.class.getClassLoader());
                    Intrinsics.checkNotNull(ticketFilter);
                    parcelTicketFilter.recycle();
                    result = (Filter) ticketFilter;
                    break;
                case TASK:
                    // old task filters were stored under another class name, so it is rewritten before reading
                    byte[] data = ParcelablesKt.replaceParcelableClassName(rawFilter, Reflection.getOrCreateKotlinClass(Migration_5_6.TaskFilter_v_391.class));
                    Parcel parcelTaskFilter = Parcel.obtain();
                    Intrinsics.checkNotNullExpressionValue(parcelTaskFilter, "obtain(...)");
                    parcelTaskFilter.unmarshall(data, 0, data.length);
                    parcelTaskFilter.setDataPosition(0);
                    // migrationClassloader is a final field set when the object is built, so the
                    // fallback to TaskFilter_v_391's own loader applies only if that lookup
                    // returned null.
                    ClassLoader classLoader = migrationClassloader;
                    if (classLoader == null) {
                        classLoader = Migration_5_6.TaskFilter_v_391.class.getClassLoader();
                    }
                    // The loader resolves TaskFilter_v_391 itself and, through the constructor's
                    // own loader, the performer and status classes it reads.
                    Object parcelable = parcelTaskFilter.readParcelable(classLoader);
                    Intrinsics.checkNotNull(parcelable);
                    parcelTaskFilter.recycle();
                    // The old shape is never returned; it is converted at once so that callers
                    // only ever see the current TaskFilter.
                    TaskFilter taskFilterNew = transform21((Migration_5_6.TaskFilter_v_391) parcelable);
                    result = taskFilterNew;
                    break;
            }
        } catch (Exception e5) {
            // Decode errors of any kind, including a bad class name, a truncated blob or a failed
            // cast, end up here and leave result null.
            logExceptionUseCase.log(e5);
        }

        return result;
    }

    /**
     * Reads everything first, then drops and recreates the schema, then inserts. Each of the two
     * reading blocks has its own try, so a failure while reading filters does not stop settings
     * from being read. Each insert loop catches per item, so one failing row does not stop the
     * rest.
     */
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // read user_filters
        final List<Migration_5_6$TmpUserFilter> filters;
        {
            // Rows are collected here first because the source table is dropped before any writing
            // starts.
            final ArrayList<Migration_5_6$TmpUserFilter> tmpList = new ArrayList<>();
            // Room runs migrations on the database being upgraded; at this point user_filters
            // still has its version 5 layout.
            final Cursor cursor = database.query("SELECT * FROM user_filters");
            try {
                // If any expected column is missing, getColumnIndexOrThrow throws before the loop,
                // the catch logs it, and filters ends up empty.
                int crmHostColumnIndex = cursor.getColumnIndexOrThrow("crm_host");
                int userIdColumnIndex = cursor.getColumnIndexOrThrow("user_id");
                int filterTypeColumnIndex = cursor.getColumnIndexOrThrow("filter_type");
                int filterColumnIndex = cursor.getColumnIndexOrThrow("filter");

                while (cursor.moveToNext()) {
                    // The new user_filters key includes host and user id, so rows lacking either
                    // cannot be carried over and are skipped.
                    if (cursor.isNull(crmHostColumnIndex) || cursor.isNull(userIdColumnIndex)) continue;
                    String host = cursor.getString(crmHostColumnIndex);
                    Intrinsics.checkNotNullExpressionValue(host, "getString(...)");
                    String userId = cursor.getString(userIdColumnIndex);
                    Intrinsics.checkNotNullExpressionValue(userId, "getString(...)");
                    // The stored integer is the enum ordinal: 0 maps to the first SavedFilterType
                    // constant, 1 to the second, and so on. An ordinal outside the enum throws
                    // ArrayIndexOutOfBoundsException, which leaves the while loop for the catch
                    // below, so rows after it are not read.
                    SavedFilterType type = SavedFilterType.values()[cursor.getInt(filterTypeColumnIndex)];
                    byte[] rawFilter = cursor.getBlob(filterColumnIndex);
                    Intrinsics.checkNotNullExpressionValue(rawFilter, "getBlob(...)");
                    // Undecodable blobs come back as null here, since getFilter has already logged
                    // the cause.
                    Filter filter = getFilter(rawFilter, type);

                    // A row whose filter did not decode is left out, so it gets no row in the new
                    // tables.
                    if (filter == null) continue;

                    tmpList.add(new Migration_5_6$TmpUserFilter(host, userId, type, filter));
                }
            } catch (Exception e) {
                logExceptionUseCase.log(e);
            } finally {
                cursor.close();
            }

            // The collected rows are copied into a list that later steps only read.
            filters = CollectionsKt.toList(tmpList);
        }

        // read user_settings
        final List<Migration_5_6$TmpUserSettings> settings;
        {
            final ArrayList<Migration_5_6$TmpUserSettings> tmpList = new ArrayList<>();
            // This block runs even if reading user_filters failed, since that failure was caught
            // above.
            final Cursor cursor = database.query("SELECT * FROM user_settings");
            try {
                int crmHostColumnIndex = cursor.getColumnIndexOrThrow("crm_host");
                int userIdColumnIndex = cursor.getColumnIndexOrThrow("user_id");
                // settings_type is read as an integer ordinal here, while the new user_settings
                // table stores type as TEXT.
                int typeColumnIndex = cursor.getColumnIndexOrThrow("settings_type");
                int ownerColumnIndex = cursor.getColumnIndexOrThrow("settings_owner");
                int settingsColumnIndex = cursor.getColumnIndexOrThrow("settings");

                while (cursor.moveToNext()) {
                    // As with filters, rows without a host or user id cannot form the new primary
                    // key and are skipped.
                    if (cursor.isNull(crmHostColumnIndex) || cursor.isNull(userIdColumnIndex)) continue;
                    String host = cursor.getString(crmHostColumnIndex);
                    Intrinsics.checkNotNullExpressionValue(host, "getString(...)");
                    String userId = cursor.getString(userIdColumnIndex);
                    Intrinsics.checkNotNullExpressionValue(userId, "getString(...)");
                    // The stored integer is the SavedSettingsType ordinal; an out-of-range value
                    // throws and ends the loop, as for filters.
                    SavedSettingsType type = SavedSettingsType.values()[cursor.getInt(typeColumnIndex)];
                    String owner = cursor.getString(ownerColumnIndex);
                    Intrinsics.checkNotNullExpressionValue(owner, "getString(...)");
                    byte[] rawSettings = cursor.getBlob(settingsColumnIndex);
                    Intrinsics.checkNotNullExpressionValue(rawSettings, "getBlob(...)");

                    // The settings type decides how the blob is read: SORTING blobs hold a
                    // SavedSortingField, while FILTER and PREVIEW blobs both hold
                    // ActivePreviewFields. A type with no case here adds nothing to the list.
                    switch (type) {
                        case SORTING:
                            Parcel parcel = Parcel.obtain();
                            Intrinsics.checkNotNullExpressionValue(parcel, "obtain(...)");
                            parcel.unmarshall(rawSettings, 0, rawSettings.length);
                            // Rewound for the same reason as in getFilter, because unmarshall
                            // leaves the position at the end.
                            parcel.setDataPosition(0);
                            SavedSortingField _sortingField;
                            {
                                // Unlike the filter blobs, a decode failure here is not caught per
                                // row: it propagates to the catch around the loop, so later
                                // settings rows are not read.
                                Parcelable parcelable = parcel.readParcelable(SavedSortingField.class.getClassLoader());
                                Intrinsics.checkNotNull(parcelable);
                                parcel.recycle();
                                _sortingField = (SavedSortingField) parcelable;
                            }
                            // The sorting entry carries no type, since it is written to the
                            // separate user_sorting table, keyed by host, user and owner.
                            tmpList.add(new Migration_5_6$TmpUserSettings$Sorting(host, userId, owner, _sortingField));
                            break;
                        case FILTER:
                        case PREVIEW:
                            parcel = Parcel.obtain();
                            Intrinsics.checkNotNullExpressionValue(parcel, "obtain(...)");
                            parcel.unmarshall(rawSettings, 0, rawSettings.length);
                            parcel.setDataPosition(0);
                            ActivePreviewFields _activePreviewFields;
                            {
                                Parcelable parcelable = parcel.readParcelable(ActivePreviewFields.class.getClassLoader());
                                Intrinsics.checkNotNull(parcelable);
                                parcel.recycle();
                                _activePreviewFields = (ActivePreviewFields) parcelable;
                            }
                            // The type is kept so that FILTER and PREVIEW entries for the same
                            // owner stay distinct under the new primary key.
                            tmpList.add(new Migration_5_6$TmpUserSettings$Preview(host, userId, type, owner, _activePreviewFields));
                            break;
                    }

                }
            } catch (Exception e) {
                logExceptionUseCase.log(e);
            } finally {
                cursor.close();
            }

            // Settings keeps the collecting list itself; nothing adds to it after this point.
            settings = tmpList;
        }

        // migration

        database.execSQL("DROP TABLE IF EXISTS `user_filters`");
        // Both drops come only after both reads have finished; reordering them would lose all
        // saved filters and settings.
        database.execSQL("DROP TABLE IF EXISTS `user_settings`");

        // Each filter kind gets its own table with one column per filter field. Every filter table
        // shares the same tail: an autoincrement filter_id, the filter_type, and two optional
        // links, one to a user_filters row and one to a user_templates row. The foreign keys are
        // deferred, so they are checked at commit rather than after each statement, and each one
        // deletes the filter row when its parent row is deleted.
        database.execSQL("CREATE TABLE IF NOT EXISTS `order_filters` (" +
                "`adContents` TEXT, " +
                "`call` INTEGER, " +
                "`campaigns` TEXT, " +
                "`createdAt` TEXT, " +
                "`customerBad` INTEGER, " +
                "`customerId` TEXT, " +
                "`customerSearch` TEXT, " +
                "`customerVip` INTEGER, " +
                "`deliveryAddressCity` TEXT, " +
                "`deliveryCouriers` TEXT, " +
                "`deliveryDate` TEXT, " +
                "`deliveryTimeFrom` INTEGER, " +
                "`deliveryTimeTo` INTEGER, " +
                "`deliveryTypes` TEXT, " +
                "`expired` INTEGER, " +
                "`id` TEXT, " +
                "`mediums` TEXT, " +
                "`number` TEXT, " +
                "`orderMethods` TEXT, " +
                "`orderTypes` TEXT, " +
                "`paymentStatuses` TEXT, " +
                "`paymentTypes` TEXT, " +
                "`prepaySumFrom` INTEGER, " +
                "`prepaySumTo` INTEGER, " +
                "`productSearch` TEXT, " +
                "`shipmentDate` TEXT, " +
                "`shipmentStores` TEXT, " +
                "`site` TEXT, " +
                "`sources` TEXT, " +
                "`statusId` TEXT, " +
                "`statusProcess` INTEGER, " +
                "`statusUpdatedAt` TEXT, " +
                "`user` TEXT, " +
                "`paymentDate` TEXT, " +
                "`fullPaymentDate` TEXT, " +
                "`deliveryAddressRegion` TEXT, " +
                "`customFields` TEXT, " +
                "`filter_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`filter_type` INTEGER NOT NULL, " +
                "`user_filter_id` TEXT, " +
                "`template_filter_id` TEXT, " +
                "FOREIGN KEY(`user_filter_id`) REFERENCES `user_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, " +
                "FOREIGN KEY(`template_filter_id`) REFERENCES `user_templates`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED" +
                ")");
        // Unique indexes on both link columns allow at most one filter row per user filter and per
        // template.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_order_filters_user_filter_id` ON `order_filters` (`user_filter_id`)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_order_filters_template_filter_id` ON `order_filters` (`template_filter_id`)");
        // Quantity bounds are stored as REAL while price bounds use INTEGER.
        database.execSQL("CREATE TABLE IF NOT EXISTS `product_filters` (" +
                "`groups` TEXT, " +
                "`manufacturer` TEXT, " +
                "`mixNameProduct` TEXT, " +
                "`novelty` INTEGER, " +
                "`offersStore` TEXT, " +
                "`offersStoreCity` TEXT, " +
                "`offersStoreRegion` TEXT, " +
                "`popular` INTEGER, " +
                "`priceFrom` INTEGER, " +
                "`priceTo` INTEGER, " +
                "`priceType` TEXT, " +
                "`quantityFrom` REAL, " +
                "`quantityTo` REAL, " +
                "`recommended` INTEGER, " +
                "`site` TEXT, " +
                "`stock` INTEGER, " +
                "`filter_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`filter_type` INTEGER NOT NULL, " +
                "`user_filter_id` TEXT, " +
                "`template_filter_id` TEXT, " +
                "FOREIGN KEY(`user_filter_id`) REFERENCES `user_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, " +
                "FOREIGN KEY(`template_filter_id`) REFERENCES `user_templates`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED" +
                ")");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_filters_user_filter_id` ON `product_filters` (`user_filter_id`)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_filters_template_filter_id` ON `product_filters` (`template_filter_id`)");
        // Date bounds here are INTEGER columns, unlike the TEXT date columns of order_filters.
        database.execSQL("CREATE TABLE IF NOT EXISTS `customer_filters` (" +
                "`attachedTags` INTEGER, " +
                "`createdAtFrom` INTEGER, " +
                "`createdAtTo` INTEGER, " +
                "`manager` TEXT, " +
                "`phoneContains` TEXT, " +
                "`search` TEXT, " +
                "`segment` TEXT, " +
                "`site` TEXT, " +
                "`tags` TEXT, " +
                "`type` INTEGER, " +
                "`defaultType` INTEGER, " +
                "`id` TEXT, " +
                "`ordersCountFrom` INTEGER, " +
                "`ordersCountTo` INTEGER, " +
                "`firstOrderAtFrom` INTEGER, " +
                "`firstOrderAtTo` INTEGER, " +
                "`lastOrderAtFrom` INTEGER, " +
                "`lastOrderAtTo` INTEGER, " +
                "`totalSummFrom` INTEGER, " +
                "`totalSummTo` INTEGER, " +
                "`costSummFrom` INTEGER, " +
                "`costSummTo` INTEGER, " +
                "`averageSummFrom` INTEGER, " +
                "`averageSummTo` INTEGER, " +
                "`customerBad` INTEGER, " +
                "`customerVip` INTEGER, " +
                "`attachmentGroup` INTEGER, " +
                "`managerGroups` TEXT, " +
                "`tasksGroup` INTEGER, " +
                "`email` TEXT, " +
                "`discountCardNumber` TEXT, " +
                "`city` TEXT, " +
                "`region` TEXT, " +
                "`notes` TEXT, " +
                "`customFields` TEXT, " +
                "`filter_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`filter_type` INTEGER NOT NULL, " +
                "`user_filter_id` TEXT, " +
                "`template_filter_id` TEXT, " +
                "FOREIGN KEY(`user_filter_id`) REFERENCES `user_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, " +
                "FOREIGN KEY(`template_filter_id`) REFERENCES `user_templates`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED" +
                ")");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_filters_user_filter_id` ON `customer_filters` (`user_filter_id`)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_filters_template_filter_id` ON `customer_filters` (`template_filter_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `customer_corp_filters` (" +
                "`createdAtFrom` INTEGER, " +
                "`createdAtTo` INTEGER, " +
                "`manager` TEXT, " +
                "`search` TEXT, " +
                "`site` TEXT, " +
                "`filter_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`filter_type` INTEGER NOT NULL, " +
                "`user_filter_id` TEXT, " +
                "`template_filter_id` TEXT, " +
                "FOREIGN KEY(`user_filter_id`) REFERENCES `user_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, " +
                "FOREIGN KEY(`template_filter_id`) REFERENCES `user_templates`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED" +
                ")");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_corp_filters_user_filter_id` ON `customer_corp_filters` (`user_filter_id`)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_corp_filters_template_filter_id` ON `customer_corp_filters` (`template_filter_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `chat_filters` (" +
                "`query` TEXT, " +
                "`sorting` INTEGER, " +
                "`channels` TEXT, " +
                "`users` TEXT, " +
                "`type` INTEGER, " +
                "`lastMessageType` INTEGER, " +
                "`withoutTags` INTEGER, " +
                "`customerIds` TEXT, " +
                "`onlyAttachedTags` INTEGER, " +
                "`tags` TEXT, " +
                "`includeIncompleteCustomers` INTEGER, " +
                "`filter_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`filter_type` INTEGER NOT NULL, " +
                "`user_filter_id` TEXT, " +
                "`template_filter_id` TEXT, " +
                "FOREIGN KEY(`user_filter_id`) REFERENCES `user_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, " +
                "FOREIGN KEY(`template_filter_id`) REFERENCES `user_templates`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED" +
                ")");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_filters_user_filter_id` ON `chat_filters` (`user_filter_id`)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_filters_template_filter_id` ON `chat_filters` (`template_filter_id`)");
        // Task date bounds are stored as INTEGER from/to pairs, the flat form of the
        // RelativeDateRange values produced by transform21.
        database.execSQL("CREATE TABLE IF NOT EXISTS `task_filters` (" +
                "`completedAtFrom` INTEGER, " +
                "`completedAtTo` INTEGER, " +
                "`createdAtFrom` INTEGER, " +
                "`createdAtTo` INTEGER, " +
                "`customer` TEXT, " +
                "`customerId` TEXT, " +
                "`dateFrom` INTEGER, " +
                "`dateTo` INTEGER, " +
                "`orderId` TEXT, " +
                "`orderNumber` TEXT, " +
                "`performers` TEXT, " +
                "`status` TEXT, " +
                "`text` TEXT, " +
                "`filter_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`filter_type` INTEGER NOT NULL, " +
                "`user_filter_id` TEXT, " +
                "`template_filter_id` TEXT, " +
                "FOREIGN KEY(`user_filter_id`) REFERENCES `user_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, " +
                "FOREIGN KEY(`template_filter_id`) REFERENCES `user_templates`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED" +
                ")");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_task_filters_user_filter_id` ON `task_filters` (`user_filter_id`)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_task_filters_template_filter_id` ON `task_filters` (`template_filter_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `ticket_filters` (" +
                "`createdAtFrom` INTEGER, " +
                "`createdAtTo` INTEGER, " +
                "`read` INTEGER, " +
                "`search` TEXT, " +
                "`status` TEXT, " +
                "`user` TEXT, " +
                "`filter_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`filter_type` INTEGER NOT NULL, " +
                "`user_filter_id` TEXT, " +
                "`template_filter_id` TEXT, " +
                "FOREIGN KEY(`user_filter_id`) REFERENCES `user_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, " +
                "FOREIGN KEY(`template_filter_id`) REFERENCES `user_templates`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED" +
                ")");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ticket_filters_user_filter_id` ON `ticket_filters` (`user_filter_id`)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ticket_filters_template_filter_id` ON `ticket_filters` (`template_filter_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `notification_filters` (" +
                "`id` TEXT, " +
                "`unread` INTEGER, " +
                "`filter_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`filter_type` INTEGER NOT NULL, " +
                "`user_filter_id` TEXT, " +
                "`template_filter_id` TEXT, " +
                "FOREIGN KEY(`user_filter_id`) REFERENCES `user_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, " +
                "FOREIGN KEY(`template_filter_id`) REFERENCES `user_templates`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED" +
                ")");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notification_filters_user_filter_id` ON `notification_filters` (`user_filter_id`)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notification_filters_template_filter_id` ON `notification_filters` (`template_filter_id`)");
        // The new user_filters holds no filter data itself: it keeps at most one filter per host,
        // user and filter type, and points to the typed filter row through the text filter_id,
        // which the unique index keeps distinct.
        database.execSQL("CREATE TABLE IF NOT EXISTS `user_filters` (" +
                "`crm_host` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`filter_type` INTEGER NOT NULL, " +
                "`filter_id` TEXT NOT NULL, " +
                "PRIMARY KEY(`crm_host`, `user_id`, `filter_type`))");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_filters_filter_id` ON `user_filters` (`filter_id`)");
        // Templates key on their own autoincrement id and point to a filter row by filter_id,
        // ordered by template_ordering.
        database.execSQL("CREATE TABLE IF NOT EXISTS `user_templates` (" +
                "`template_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`crm_host` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`filter_type` INTEGER NOT NULL, " +
                "`filter_id` TEXT NOT NULL, " +
                "`template_ordering` INTEGER NOT NULL, " +
                "`template_name` TEXT NOT NULL)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_templates_filter_id` ON `user_templates` (`filter_id`)");
        // The settings blob becomes optional TEXT, and the key grows to host, user, type and
        // owner.
        database.execSQL("CREATE TABLE IF NOT EXISTS `user_settings` (" +
                "`crm_host` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL, " +
                "`owner` TEXT NOT NULL, " +
                "`settings` TEXT, " +
                "PRIMARY KEY(`crm_host`, `user_id`, `type`, `owner`))");
        // Sorting moves out of user_settings into its own table with one row per host, user and
        // owner.
        database.execSQL("CREATE TABLE IF NOT EXISTS `user_sorting` (" +
                "`crm_host` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`owner` TEXT NOT NULL, " +
                "`sorting` TEXT, " +
                "PRIMARY KEY(`crm_host`, `user_id`, `owner`))");

        // insert filters
        for (Migration_5_6$TmpUserFilter userFilter : filters) {
            try {
                // A random UUID string is used as the link between the two rows; the unique
                // indexes on both sides expect it to be distinct for each filter.
                String filterId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(filterId, "toString(...)");
                Filter filter = userFilter.filter;
                // The instanceof chain picks the saved entity and insert query for the filter's
                // class; the order matters only if one filter class extends another.
                if (filter instanceof CustomerFilter) {
                    // customers
                    SavedCustomerFilter savedFilter = new SavedCustomerFilter((CustomerFilter) filter);
                    savedFilter.setUserFilterId(filterId);
                    insert(new Migration_5_6$SavedCustomerFilterInsertQuery(this, savedFilter), database);
                } else if (filter instanceof CustomerCorporateFilter) {
                    // corporate customers
                    SavedCustomerCorpFilter savedFilter = new SavedCustomerCorpFilter((CustomerCorporateFilter) filter);
                    savedFilter.setUserFilterId(filterId);
                    insert(new Migration_5_6$SavedTaskFilterInsertQuery(this, savedFilter), database);
                } else if (filter instanceof OrderFilter) {
                    // orders
                    SavedOrderFilter savedFilter = new SavedOrderFilter((OrderFilter) filter);
                    savedFilter.setUserFilterId(filterId);
                    insert(new Migration_5_6$SavedOrderFilterInsertQuery(this, savedFilter), database);
                } else if (filter instanceof ProductFilter) {
                    // products
                    SavedProductFilter savedFilter = new SavedProductFilter((ProductFilter) filter);
                    // This entity exposes userFilterId as a field rather than through a setter, so
                    // it is assigned directly.
                    savedFilter.userFilterId = filterId;
                    insert(new Migration_5_6$SavedProductFilterInsertQuery(this, savedFilter), database);
                } else if (filter instanceof TaskFilter) {
                    // tasks
                    SavedTaskFilter savedFilter = new SavedTaskFilter((TaskFilter) filter);
                    savedFilter.setUserFilterId(filterId);
                    insert(new Migration_5_6$SavedTaskFilterInsertQuery(this, savedFilter), database);
                } else if (filter instanceof TicketFilter) {
                    // tickets
                    SavedTicketFilter savedFilter = new SavedTicketFilter((TicketFilter) filter);
                    savedFilter.setUserFilterId(filterId);
                    insert(new Migration_5_6$SavedTicketFilterInsertQuery(this, savedFilter), database);
                } else if (filter instanceof ChatsFilter) {
                    // chats
                    SavedChatFilter savedFilter = new SavedChatFilter((ChatsFilter) filter);
                    savedFilter.userFilterId = filterId;
                    insert(new Migration_5_6$SavedChatFilterInsertQuery(this, savedFilter), database);
                } else if (filter instanceof NotificationsFilter) {
                    // notifications
                    SavedNotificationFilter savedFilter = new SavedNotificationFilter((NotificationsFilter) filter);
                    savedFilter.setUserFilterId(filterId);
                    insert(new Migration_5_6$UserFilterInsertQuery(this, savedFilter), database);
                } else continue;

                // The user_filters row comes after the typed row; since the foreign keys are
                // deferred, this order passes the checks at commit.
                insert(new Migration_5_6$UserFilterInsertQuery(this, new UserFilter(userFilter.host, userFilter.userId, userFilter.type, filterId)), database);
            } catch (Exception e) {
                // Logging here keeps one bad filter from stopping the rest of the loop.
                logExceptionUseCase.log(e);
            }
        }

        // insert settings
        for (Migration_5_6$TmpUserSettings settingsItem : settings) {
            try {
                if (settingsItem instanceof Migration_5_6$TmpUserSettings$Sorting) {
                    insert(new Migration_5_6$UserFilterInsertQuery(this, new UserSorting(((Migration_5_6$TmpUserSettings$Sorting) settingsItem).host, ((Migration_5_6$TmpUserSettings$Sorting) settingsItem).userId, ((Migration_5_6$TmpUserSettings$Sorting) settingsItem).owner, ((Migration_5_6$TmpUserSettings$Sorting) settingsItem).sorting)), database);
                } else if (settingsItem instanceof Migration_5_6$TmpUserSettings$Preview) {
                    insert(new Migration_5_6$UserFilterInsertQuery(this, new UserSettings(((Migration_5_6$TmpUserSettings$Preview) settingsItem).host, ((Migration_5_6$TmpUserSettings$Preview) settingsItem).userId, ((Migration_5_6$TmpUserSettings$Preview) settingsItem).type, ((Migration_5_6$TmpUserSettings$Preview) settingsItem).owner, ((Migration_5_6$TmpUserSettings$Preview) settingsItem).previewFields)), database);
                }
            } catch (Exception e) {
                logExceptionUseCase.log(e);
            }
        }
    }

    /**
     * Rebuilds a current TaskFilter from the old parcelled form. Each old from/to pair of
     * LocalDate values (completed, created and task date) is passed unchanged into one
     * RelativeDateRange, so a filter with only completedAtFrom set gives a completed range whose
     * upper bound is null. Customer, ids, performers, status and text are passed through as they
     * are.
     */
    private TaskFilter transform21(Migration_5_6.TaskFilter_v_391 oldFilter) {
        // term keeps its default (all tasks); the tags arguments take no value from the old filter
        return new TaskFilter(
                new RelativeDateRange(
                        oldFilter.completedAtFrom,
                        oldFilter.completedAtTo
                ),
                new RelativeDateRange(
                        oldFilter.createdAtFrom,
                        oldFilter.createdAtTo
                ),
                oldFilter.customer,
                oldFilter.customerId,
                new RelativeDateRange(
                        oldFilter.dateFrom,
                        oldFilter.dateTo
                ),
                oldFilter.orderId,
                oldFilter.orderNumber,
                oldFilter.performers,
                oldFilter.status,
                TaskTerm.ALL,
                oldFilter.text,
                null,
                null
        );
    }

    /**
     * A task filter as version 3.9.1 parcelled it, before its date bounds became RelativeDateRange
     * values: read back field by field in the order that version wrote them (dates as serialized
     * LocalDate values, a list and an enum each behind a presence flag).
     */
    public static final class TaskFilter_v_391 implements Parcelable {
        /**
         * readParcelable finds this CREATOR by reflection once the parcelled class name resolves
         * to TaskFilter_v_391, and uses it to build the object from the remaining bytes.
         */
        public static final Parcelable.Creator<TaskFilter_v_391> CREATOR = new Parcelable.Creator<TaskFilter_v_391>() {
            @Override
            public TaskFilter_v_391 createFromParcel(Parcel parcel) {
                return new TaskFilter_v_391(parcel);
            }

            @Override
            public TaskFilter_v_391[] newArray(int size) {
                return new TaskFilter_v_391[size];
            }
        };

        /**
         * Fields are final and set only by the parcel constructor; any of them may be null,
         * matching what the old data held.
         */
        public final LocalDate completedAtFrom;
        public final LocalDate completedAtTo;
        public final LocalDate createdAtFrom;
        public final LocalDate createdAtTo;
        public final String customer;
        public final String customerId;
        public final LocalDate dateFrom;
        public final LocalDate dateTo;
        public final String orderId;
        public final String orderNumber;
        public final List<AbstractUser> performers;
        public final TaskStatus status;
        public final String text;

        /**
         * Reads the fields strictly in the order the old version wrote them: four serialized
         * dates, two strings, two more dates, two strings, the performers list and then the status
         * and text. Reading one field out of order would shift every later read and corrupt or
         * fail the decode.
         */
        TaskFilter_v_391(Parcel parcel) {
            // This class's own loader is used to resolve the AbstractUser and TaskStatus classes
            // read below.
            ClassLoader loader = TaskFilter_v_391.class.getClassLoader();
            // readSerializable yields null when a null was written, so absent dates come back as
            // null.
            completedAtFrom = (LocalDate) parcel.readSerializable();
            completedAtTo = (LocalDate) parcel.readSerializable();
            createdAtFrom = (LocalDate) parcel.readSerializable();
            createdAtTo = (LocalDate) parcel.readSerializable();
            customer = parcel.readString();
            customerId = parcel.readString();
            dateFrom = (LocalDate) parcel.readSerializable();
            dateTo = (LocalDate) parcel.readSerializable();
            orderId = parcel.readString();
            orderNumber = parcel.readString();
            // A leading int of 0 marks a null list; any other value means a size and that many
            // parcelled users follow. For example, the ints 1 then 2 are followed by two parcelled
            // users.
            if (parcel.readInt() == 0) {
                performers = null;
            } else {
                int size = parcel.readInt();
                performers = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // Each performer is read with writeParcelable's format: its class name, then
                    // its own fields.
                    performers.add((AbstractUser) parcel.readParcelable(loader));
                }
            }
            // The status uses the same presence flag as the list: 0 means no status follows,
            // otherwise a parcelled TaskStatus comes next.
            status = parcel.readInt() == 0 ? null : (TaskStatus) parcel.readParcelable(loader);
            text = parcel.readString();
        }

        @Override
        public int describeContents() {
            // No file descriptors are parcelled, so no content flags are reported.
            return 0;
        }

        /** Writes the fields in the order the constructor reads them. */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeSerializable(completedAtFrom);
            parcel.writeSerializable(completedAtTo);
            parcel.writeSerializable(createdAtFrom);
            parcel.writeSerializable(createdAtTo);
            parcel.writeString(customer);
            parcel.writeString(customerId);
            parcel.writeSerializable(dateFrom);
            parcel.writeSerializable(dateTo);
            parcel.writeString(orderId);
            parcel.writeString(orderNumber);
            // The presence flag and size are written in the same order the constructor reads them:
            // 1, then size, then each performer.
            if (performers == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(performers.size());
                for (AbstractUser performer : performers) {
                    // The cast assumes each AbstractUser in the list also implements Parcelable;
                    // otherwise writing throws ClassCastException.
                    parcel.writeParcelable((Parcelable) performer, flags);
                }
            }
            // A null status writes only the 0 flag, so the constructor reads nothing more for it.
            if (status == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeParcelable(status, flags);
            }
            parcel.writeString(text);
        }
    }
}
