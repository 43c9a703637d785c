/*
 * Fills in SavedFilterDaoImpl for `customer_filters`, whose 33 data columns are listed in COLUMNS.
 * bindColumns binds them through a running index, so the order of its calls has to match COLUMNS
 * exactly. readRow reads each column by name, so it does not depend on that order. Enums are
 * stored by ordinal and read back with entries[ordinal], so reordering CustomerType,
 * AttachmentGroup or TasksGroup changes what stored rows mean. The row links to a user's current
 * filter and to a template through two link columns.
 */
package com.telravia.mobile.data.room.dao

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.common.StringListConverter
import com.telravia.mobile.data.room.converters.filters.GroupSet1ListConverter
import com.telravia.mobile.data.room.converters.filters.ScalarCustomFieldFilterListConverter
import com.telravia.mobile.data.room.converters.filters.SegmentConverter
import com.telravia.mobile.data.room.converters.filters.SiteListConverter
import com.telravia.mobile.data.room.converters.filters.SubscridedSubscriptionListConverter
import com.telravia.mobile.data.room.converters.filters.TagListConverter
import com.telravia.mobile.data.room.converters.filters.UserSet1ListConverter
import com.telravia.mobile.data.room.dao.base.SavedFilterDaoImpl
import com.telravia.mobile.data.room.dao.base.bindBooleanOrNull
import com.telravia.mobile.data.room.dao.base.bindDoubleOrNull
import com.telravia.mobile.data.room.dao.base.bindLongOrNull
import com.telravia.mobile.data.room.dao.base.bindStringOrNull
import com.telravia.mobile.data.room.dao.base.booleanOrNull
import com.telravia.mobile.data.room.dao.base.doubleOrNull
import com.telravia.mobile.data.room.dao.base.intOrNull
import com.telravia.mobile.data.room.dao.base.longOrNull
import com.telravia.mobile.data.room.dao.base.stringOrNull
import com.telravia.mobile.data.room.entity.SavedCustomerFilter
import com.telravia.mobile.model.filter.AttachmentGroup
import com.telravia.mobile.model.filter.CustomerType
import com.telravia.mobile.model.filter.TasksGroup
import java.time.LocalDate

/**
 * The `customer_filters` table: lists as JSON, dates as epoch days, the type and the attachment
 * and task groups by ordinal.
 */
class SavedCustomerFiltersDao_Impl(__db: AppDatabase) : SavedFilterDaoImpl<SavedCustomerFilter>(
    __db,
    "customer_filters",
    COLUMNS,
    listOf("user_filter_id", "template_filter_id"),
), SavedCustomerFiltersDao {

    /**
     * All eight converters are fetched from the database on first use; the !! throws if one of
     * them is not registered.
     */
    private val strings by lazy { __db.getTypeConverter(StringListConverter::class.java)!! }
    private val users by lazy { __db.getTypeConverter(UserSet1ListConverter::class.java)!! }
    private val groups by lazy { __db.getTypeConverter(GroupSet1ListConverter::class.java)!! }
    private val sites by lazy { __db.getTypeConverter(SiteListConverter::class.java)!! }
    private val segments by lazy { __db.getTypeConverter(SegmentConverter::class.java)!! }
    private val tags by lazy { __db.getTypeConverter(TagListConverter::class.java)!! }
    private val subscriptions by lazy { __db.getTypeConverter(SubscridedSubscriptionListConverter::class.java)!! }
    private val customFields by lazy { __db.getTypeConverter(ScalarCustomFieldFilterListConverter::class.java)!! }

    override fun bindColumns(statement: SupportSQLiteStatement, entity: SavedCustomerFilter) {
        // Holds the last index used. Each helper increments it before binding, so the first value
        // goes to index 1 and the last one, customFields, to index 33.
        var i = 0
        // The three helpers share i, so adding, dropping or moving a call shifts every later
        // index, and COLUMNS has to change with it.
        fun text(value: String?) = statement.bindStringOrNull(++i, value)
        fun whole(value: Long?) = statement.bindLongOrNull(++i, value)
        fun real(value: Double?) = statement.bindDoubleOrNull(++i, value)
        text(strings.objectListToString(entity.id))
        text(entity.search)
        text(entity.phone)
        // The ordinal is stored, so CustomerType's first constant binds 0, its second binds 1, and
        // so on.
        whole(entity.type?.ordinal?.toLong())
        whole(entity.createdAtFrom?.toEpochDay())
        whole(entity.createdAtTo?.toEpochDay())
        text(users.objectListToString(entity.manager))
        text(groups.objectListToString(entity.managerGroups))
        text(sites.objectListToString(entity.site))
        text(segments.objectToString(entity.segment))
        text(tags.objectListToString(entity.tags))
        // attachedTags is the only boolean. It is bound directly but still with ++i so the count
        // stays right, and it lands at index 12.
        statement.bindBooleanOrNull(++i, entity.attachedTags)
        // The counts are Int in the entity; they are widened here and read back with intOrNull.
        whole(entity.ordersCountFrom?.toLong())
        whole(entity.ordersCountTo?.toLong())
        whole(entity.firstOrderAtFrom?.toEpochDay())
        whole(entity.firstOrderAtTo?.toEpochDay())
        whole(entity.lastOrderAtFrom?.toEpochDay())
        whole(entity.lastOrderAtTo?.toEpochDay())
        // The sums are doubles and bind as real values at indexes 19 to 24.
        real(entity.totalSummFrom)
        real(entity.totalSummTo)
        real(entity.costSummFrom)
        real(entity.costSummTo)
        real(entity.averageSummFrom)
        real(entity.averageSummTo)
        // These are ordinals again, at indexes 25 and 26; readRow maps them back through
        // AttachmentGroup.entries and TasksGroup.entries.
        whole(entity.attachmentGroup?.ordinal?.toLong())
        whole(entity.tasksGroup?.ordinal?.toLong())
        text(subscriptions.objectListToString(entity.subscriptionsSubscribed))
        text(entity.email)
        text(entity.discountCardNumber)
        text(entity.city)
        text(entity.region)
        text(entity.notes)
        text(customFields.objectListToString(entity.customFields))
    }

    /**
     * Uses the same order as the link columns: user filter id first, then template filter id.
     */
    override fun linkValues(entity: SavedCustomerFilter): List<String?> = listOf(entity.userFilterId, entity.templateFilterId)

    /**
     * Shared by the six date columns; a NULL column gives null instead of a date.
     */
    private fun Cursor.date(column: String): LocalDate? = longOrNull(column)?.let(LocalDate::ofEpochDay)

    /**
     * Named arguments keep each column tied to its field whatever the constructor's order. An
     * ordinal past the end of an enum's entries throws IndexOutOfBoundsException instead of giving
     * null.
     */
    override fun readRow(cursor: Cursor): SavedCustomerFilter = SavedCustomerFilter(
        id = strings.stringToObjectList(cursor.stringOrNull("id")),
        search = cursor.stringOrNull("search"),
        phone = cursor.stringOrNull("phone"),
        type = cursor.intOrNull("type")?.let { CustomerType.entries[it] },
        createdAtFrom = cursor.date("createdAtFrom"),
        createdAtTo = cursor.date("createdAtTo"),
        manager = users.stringToObjectList(cursor.stringOrNull("manager")),
        managerGroups = groups.stringToObjectList(cursor.stringOrNull("managerGroups")),
        site = sites.stringToObjectList(cursor.stringOrNull("site")),
        segment = segments.stringToObject(cursor.stringOrNull("segment")),
        tags = tags.stringToObjectList(cursor.stringOrNull("tags")),
        attachedTags = cursor.booleanOrNull("attachedTags"),
        ordersCountFrom = cursor.intOrNull("ordersCountFrom"),
        ordersCountTo = cursor.intOrNull("ordersCountTo"),
        firstOrderAtFrom = cursor.date("firstOrderAtFrom"),
        firstOrderAtTo = cursor.date("firstOrderAtTo"),
        lastOrderAtFrom = cursor.date("lastOrderAtFrom"),
        lastOrderAtTo = cursor.date("lastOrderAtTo"),
        totalSummFrom = cursor.doubleOrNull("totalSummFrom"),
        totalSummTo = cursor.doubleOrNull("totalSummTo"),
        costSummFrom = cursor.doubleOrNull("costSummFrom"),
        costSummTo = cursor.doubleOrNull("costSummTo"),
        averageSummFrom = cursor.doubleOrNull("averageSummFrom"),
        averageSummTo = cursor.doubleOrNull("averageSummTo"),
        attachmentGroup = cursor.intOrNull("attachmentGroup")?.let { AttachmentGroup.entries[it] },
        tasksGroup = cursor.intOrNull("tasksGroup")?.let { TasksGroup.entries[it] },
        subscriptionsSubscribed = subscriptions.stringToObjectList(cursor.stringOrNull("subscriptionsSubscribed")),
        email = cursor.stringOrNull("email"),
        discountCardNumber = cursor.stringOrNull("discountCardNumber"),
        city = cursor.stringOrNull("city"),
        region = cursor.stringOrNull("region"),
        notes = cursor.stringOrNull("notes"),
        customFields = customFields.stringToObjectList(cursor.stringOrNull("customFields")),
    ).also {
        // The link ids are not constructor arguments, so they are set afterwards.
        it.userFilterId = cursor.stringOrNull("user_filter_id")
        it.templateFilterId = cursor.stringOrNull("template_filter_id")
    }

    /**
     * Returns null when no row has that user filter id.
     */
    override suspend fun getByUserFilterId(userFilterId: String): SavedCustomerFilter? = getBy("user_filter_id", userFilterId)

    override suspend fun getByTemplateFilterId(templateFilterId: String): SavedCustomerFilter? = getBy("template_filter_id", templateFilterId)

    /**
     * COLUMNS lives in the companion and is passed to the superclass constructor, because that
     * constructor call cannot use instance members.
     */
    companion object {
        /** The columns in the order bindColumns binds them. */
        val COLUMNS = listOf(
            "id", "search", "phone", "type", "createdAtFrom", "createdAtTo", "manager", "managerGroups", "site",
            "segment", "tags", "attachedTags", "ordersCountFrom", "ordersCountTo", "firstOrderAtFrom", "firstOrderAtTo",
            "lastOrderAtFrom", "lastOrderAtTo", "totalSummFrom", "totalSummTo", "costSummFrom", "costSummTo",
            "averageSummFrom", "averageSummTo", "attachmentGroup", "tasksGroup", "subscriptionsSubscribed", "email",
            "discountCardNumber", "city", "region", "notes", "customFields",
        )
    }
}
