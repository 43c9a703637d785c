/*
 * Maps SavedOrderFilter rows to and from `order_filters` for the SavedFilterDaoImpl base. Scalar
 * fields are bound as they are, while list and date-range fields pass through type converters
 * fetched from the database on first use. bindColumns writes the 32 value columns in COLUMNS order
 * using a running index, linkValues supplies the user and template filter ids, and readRow
 * rebuilds the entity by column name. All three lookup methods resolve to the base class's getBy
 * on a single column.
 */
package com.telravia.mobile.data.room.dao

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.filters.CourierListConverter
import com.telravia.mobile.data.room.converters.filters.DeliveryTypeSet1Converter
import com.telravia.mobile.data.room.converters.filters.OrderMethodListConverter
import com.telravia.mobile.data.room.converters.filters.OrderTypeListConverter
import com.telravia.mobile.data.room.converters.filters.PaymentStatusSet1ListConverter
import com.telravia.mobile.data.room.converters.filters.PaymentTypeSet1ListConverter
import com.telravia.mobile.data.room.converters.filters.RelativeDateRangeConverter
import com.telravia.mobile.data.room.converters.filters.ScalarCustomFieldFilterListConverter
import com.telravia.mobile.data.room.converters.filters.SiteListConverter
import com.telravia.mobile.data.room.converters.filters.SourceAdContentConverter
import com.telravia.mobile.data.room.converters.filters.SourceCampaignConverter
import com.telravia.mobile.data.room.converters.filters.SourceMediumConverter
import com.telravia.mobile.data.room.converters.filters.SourceNameListConverter
import com.telravia.mobile.data.room.converters.filters.StatusSet1ListConverter
import com.telravia.mobile.data.room.converters.filters.StoreListConverter
import com.telravia.mobile.data.room.converters.filters.UserSet1ListConverter
import com.telravia.mobile.data.room.dao.base.SavedFilterDaoImpl
import com.telravia.mobile.data.room.dao.base.bindDoubleOrNull
import com.telravia.mobile.data.room.dao.base.bindStringOrNull
import com.telravia.mobile.data.room.dao.base.doubleOrNull
import com.telravia.mobile.data.room.dao.base.stringOrNull
import com.telravia.mobile.data.room.entity.SavedOrderFilter

/** The `order_filters` table: lists and date ranges are stored as JSON. */
class SavedOrderFiltersDao_Impl(__db: AppDatabase) : SavedFilterDaoImpl<SavedOrderFilter>(
    __db,
    "order_filters",
    COLUMNS,
    listOf("user_filter_id", "template_filter_id"),
), SavedOrderFiltersDao {

    /**
     * Each converter is looked up from the database lazily, on the first bind or read rather than
     * at construction. The !! makes that first use throw if the converter class is not registered
     * with the database. This one date-range converter serves all six date fields.
     */
    private val dates by lazy { __db.getTypeConverter(RelativeDateRangeConverter::class.java)!! }
    private val statuses by lazy { __db.getTypeConverter(StatusSet1ListConverter::class.java)!! }
    private val users by lazy { __db.getTypeConverter(UserSet1ListConverter::class.java)!! }
    private val sites by lazy { __db.getTypeConverter(SiteListConverter::class.java)!! }
    private val orderTypes by lazy { __db.getTypeConverter(OrderTypeListConverter::class.java)!! }
    private val orderMethods by lazy { __db.getTypeConverter(OrderMethodListConverter::class.java)!! }
    private val sources by lazy { __db.getTypeConverter(SourceNameListConverter::class.java)!! }
    private val mediums by lazy { __db.getTypeConverter(SourceMediumConverter::class.java)!! }
    private val campaigns by lazy { __db.getTypeConverter(SourceCampaignConverter::class.java)!! }
    private val adContents by lazy { __db.getTypeConverter(SourceAdContentConverter::class.java)!! }
    private val paymentTypes by lazy { __db.getTypeConverter(PaymentTypeSet1ListConverter::class.java)!! }
    private val paymentStatuses by lazy { __db.getTypeConverter(PaymentStatusSet1ListConverter::class.java)!! }
    private val deliveryTypes by lazy { __db.getTypeConverter(DeliveryTypeSet1Converter::class.java)!! }
    private val couriers by lazy { __db.getTypeConverter(CourierListConverter::class.java)!! }
    private val stores by lazy { __db.getTypeConverter(StoreListConverter::class.java)!! }
    private val customFields by lazy { __db.getTypeConverter(ScalarCustomFieldFilterListConverter::class.java)!! }

    /**
     * Binds in exactly the order of COLUMNS. Adding, removing or moving a line here shifts every
     * later index, so COLUMNS must change with it.
     */
    override fun bindColumns(statement: SupportSQLiteStatement, entity: SavedOrderFilter) {
        // This is the running bind index. Every bind pre-increments it, so the first column lands
        // at index 1, since SQLite statement indexes start at 1.
        var i = 0
        // Local helper that binds a nullable string at the next index, so the counter is advanced
        // in one place.
        fun text(value: String?) = statement.bindStringOrNull(++i, value)
        text(entity.text)
        text(entity.customerId)
        text(entity.customerCorporateId)
        text(entity.customerSearch)
        text(entity.productSearch)
        // Lists go through their converter's objectListToString and are bound as text.
        text(statuses.objectListToString(entity.statusId))
        text(users.objectListToString(entity.user))
        text(sites.objectListToString(entity.site))
        // Date ranges use the shared converter's single-object form, objectToString.
        text(dates.objectToString(entity.createdAt))
        text(dates.objectToString(entity.statusUpdatedAt))
        text(orderTypes.objectListToString(entity.orderTypes))
        text(orderMethods.objectListToString(entity.orderMethods))
        text(sources.objectListToString(entity.sources))
        text(mediums.objectListToString(entity.mediums))
        text(campaigns.objectListToString(entity.campaigns))
        text(adContents.objectListToString(entity.adContents))
        text(paymentTypes.objectListToString(entity.paymentTypes))
        text(paymentStatuses.objectListToString(entity.paymentStatuses))
        // The prepay sums are doubles but use the same running counter. After the 18 text binds
        // above, i is 18, so prepaySumFrom goes to index 19 and prepaySumTo to 20, matching their
        // positions in COLUMNS.
        statement.bindDoubleOrNull(++i, entity.prepaySumFrom)
        statement.bindDoubleOrNull(++i, entity.prepaySumTo)
        text(dates.objectToString(entity.paymentDate))
        text(dates.objectToString(entity.fullPaymentDate))
        text(deliveryTypes.objectListToString(entity.deliveryTypes))
        text(couriers.objectListToString(entity.deliveryCouriers))
        text(dates.objectToString(entity.deliveryDate))
        // Delivery times are stored as their plain strings, with no converter.
        text(entity.deliveryTimeFrom)
        text(entity.deliveryTimeTo)
        text(entity.deliveryAddressRegion)
        text(entity.deliveryAddressCity)
        text(stores.objectListToString(entity.shipmentStores))
        text(dates.objectToString(entity.shipmentDate))
        text(customFields.objectListToString(entity.customFields))
    }

    /**
     * User filter id first and template filter id second, as in the link column list given to the
     * base constructor.
     */
    override fun linkValues(entity: SavedOrderFilter): List<String?> = listOf(entity.userFilterId, entity.templateFilterId)

    /**
     * Reads every column by its name, so unlike bindColumns the order here does not matter, but
     * the names must match COLUMNS exactly. Each text column passes back through the converter
     * that wrote it.
     */
    override fun readRow(cursor: Cursor): SavedOrderFilter = SavedOrderFilter(
        text = cursor.stringOrNull("text"),
        customerId = cursor.stringOrNull("customerId"),
        customerCorporateId = cursor.stringOrNull("customerCorporateId"),
        customerSearch = cursor.stringOrNull("customerSearch"),
        productSearch = cursor.stringOrNull("productSearch"),
        statusId = statuses.stringToObjectList(cursor.stringOrNull("statusId")),
        user = users.stringToObjectList(cursor.stringOrNull("user")),
        site = sites.stringToObjectList(cursor.stringOrNull("site")),
        createdAt = dates.stringToObject(cursor.stringOrNull("createdAt")),
        statusUpdatedAt = dates.stringToObject(cursor.stringOrNull("statusUpdatedAt")),
        orderTypes = orderTypes.stringToObjectList(cursor.stringOrNull("orderTypes")),
        orderMethods = orderMethods.stringToObjectList(cursor.stringOrNull("orderMethods")),
        sources = sources.stringToObjectList(cursor.stringOrNull("sources")),
        mediums = mediums.stringToObjectList(cursor.stringOrNull("mediums")),
        campaigns = campaigns.stringToObjectList(cursor.stringOrNull("campaigns")),
        adContents = adContents.stringToObjectList(cursor.stringOrNull("adContents")),
        paymentTypes = paymentTypes.stringToObjectList(cursor.stringOrNull("paymentTypes")),
        paymentStatuses = paymentStatuses.stringToObjectList(cursor.stringOrNull("paymentStatuses")),
        prepaySumFrom = cursor.doubleOrNull("prepaySumFrom"),
        prepaySumTo = cursor.doubleOrNull("prepaySumTo"),
        paymentDate = dates.stringToObject(cursor.stringOrNull("paymentDate")),
        fullPaymentDate = dates.stringToObject(cursor.stringOrNull("fullPaymentDate")),
        deliveryTypes = deliveryTypes.stringToObjectList(cursor.stringOrNull("deliveryTypes")),
        deliveryCouriers = couriers.stringToObjectList(cursor.stringOrNull("deliveryCouriers")),
        deliveryDate = dates.stringToObject(cursor.stringOrNull("deliveryDate")),
        deliveryTimeFrom = cursor.stringOrNull("deliveryTimeFrom"),
        deliveryTimeTo = cursor.stringOrNull("deliveryTimeTo"),
        deliveryAddressRegion = cursor.stringOrNull("deliveryAddressRegion"),
        deliveryAddressCity = cursor.stringOrNull("deliveryAddressCity"),
        shipmentStores = stores.stringToObjectList(cursor.stringOrNull("shipmentStores")),
        shipmentDate = dates.stringToObject(cursor.stringOrNull("shipmentDate")),
        customFields = customFields.stringToObjectList(cursor.stringOrNull("customFields")),
    ).also {
        // The link ids are not constructor parameters, so they are filled in after the entity is
        // built.
        it.userFilterId = cursor.stringOrNull("user_filter_id")
        it.templateFilterId = cursor.stringOrNull("template_filter_id")
    }

    /**
     * Each lookup hands the column name and value to getBy in the base class.
     */
    override suspend fun getByUserFilterId(userFilterId: String): SavedOrderFilter? = getBy("user_filter_id", userFilterId)

    override suspend fun getByTemplateFilterId(templateFilterId: String): SavedOrderFilter? = getBy("template_filter_id", templateFilterId)

    /**
     * Runs the same lookup as getByUserFilterId, on the same column with the same argument, so
     * both return the same row.
     */
    override suspend fun getUserOrderFilter(userFilterId: String): SavedOrderFilter? = getBy("user_filter_id", userFilterId)

    /**
     * COLUMNS lives in the companion object because it is passed to the superclass constructor,
     * where instance members of this class are not yet available.
     */
    companion object {
        /** The columns in the order bindColumns binds them. */
        val COLUMNS = listOf(
            "text", "customerId", "customerCorporateId", "customerSearch", "productSearch", "statusId", "user", "site",
            "createdAt", "statusUpdatedAt", "orderTypes", "orderMethods", "sources", "mediums", "campaigns", "adContents",
            "paymentTypes", "paymentStatuses", "prepaySumFrom", "prepaySumTo", "paymentDate", "fullPaymentDate",
            "deliveryTypes", "deliveryCouriers", "deliveryDate", "deliveryTimeFrom", "deliveryTimeTo",
            "deliveryAddressRegion", "deliveryAddressCity", "shipmentStores", "shipmentDate", "customFields",
        )
    }
}
