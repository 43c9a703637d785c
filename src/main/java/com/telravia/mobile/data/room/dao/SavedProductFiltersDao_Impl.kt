/*
 * Maps SavedProductFilter rows to and from `product_filters` for the SavedFilterDaoImpl base. It
 * binds the 16 value columns by fixed index and rebuilds entities positionally from a cursor.
 * Groups, stores, price type and site pass through type converters fetched from the database on
 * first use, while booleans, numbers and strings are bound directly. Lookups by user or template
 * filter id both go through the base class's getBy.
 */
package com.telravia.mobile.data.room.dao

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.filters.PriceTypeConverter
import com.telravia.mobile.data.room.converters.filters.ProductGroupSet1ListConverter
import com.telravia.mobile.data.room.converters.filters.SiteConverter
import com.telravia.mobile.data.room.converters.filters.StoreConverter
import com.telravia.mobile.data.room.converters.filters.StoreListConverter
import com.telravia.mobile.data.room.dao.base.SavedFilterDaoImpl
import com.telravia.mobile.data.room.dao.base.bindBooleanOrNull
import com.telravia.mobile.data.room.dao.base.bindDoubleOrNull
import com.telravia.mobile.data.room.dao.base.bindLongOrNull
import com.telravia.mobile.data.room.dao.base.bindStringOrNull
import com.telravia.mobile.data.room.dao.base.booleanOrNull
import com.telravia.mobile.data.room.dao.base.doubleOrNull
import com.telravia.mobile.data.room.dao.base.intOrNull
import com.telravia.mobile.data.room.dao.base.stringOrNull
import com.telravia.mobile.data.room.entity.SavedProductFilter

/** The `product_filters` table. */
class SavedProductFiltersDao_Impl(__db: AppDatabase) : SavedFilterDaoImpl<SavedProductFilter>(
    __db,
    "product_filters",
    listOf(
        "groups", "manufacturer", "mixNameProduct", "novelty", "offersStore", "offersStoreCity", "offersStoreRegion",
        "popular", "priceFrom", "priceTo", "priceType", "quantityFrom", "quantityTo", "recommended", "site", "stock",
    ),
    listOf("user_filter_id", "template_filter_id"),
), SavedProductFiltersDao {

    /**
     * Fetched lazily on the first bind or read. The !! throws at that point if the database has no
     * such converter registered.
     */
    private val __productGroupSet1ListConverter by lazy { __db.getTypeConverter(ProductGroupSet1ListConverter::class.java)!! }
    private val __storeListConverter by lazy { __db.getTypeConverter(StoreListConverter::class.java)!! }
    /**
     * One store converter serves both offersStoreCity and offersStoreRegion, on write and on read.
     */
    private val __storeConverter by lazy { __db.getTypeConverter(StoreConverter::class.java)!! }
    private val __priceTypeConverter by lazy { __db.getTypeConverter(PriceTypeConverter::class.java)!! }
    private val __siteConverter by lazy { __db.getTypeConverter(SiteConverter::class.java)!! }

    /**
     * Needed for the casts to List<Nothing>?, which the compiler cannot check. The element type is
     * erased at runtime, so the cast checks no element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindColumns(statement: SupportSQLiteStatement, entity: SavedProductFilter) {
        // Fixed indexes 1 to 16 follow the value column list passed to the base constructor,
        // groups first and stock last.
        statement.bindStringOrNull(1, __productGroupSet1ListConverter.objectListToString(entity.groups as List<Nothing>?))
        statement.bindStringOrNull(2, entity.manufacturer)
        statement.bindStringOrNull(3, entity.mixNameProduct)
        statement.bindBooleanOrNull(4, entity.novelty)
        statement.bindStringOrNull(5, __storeListConverter.objectListToString(entity.offersStore as List<Nothing>?))
        statement.bindStringOrNull(6, __storeConverter.objectToString(entity.offersStoreCity))
        statement.bindStringOrNull(7, __storeConverter.objectToString(entity.offersStoreRegion))
        statement.bindBooleanOrNull(8, entity.popular)
        // The price bounds are bound as longs, and readRow reads the same columns back with
        // intOrNull.
        statement.bindLongOrNull(9, entity.priceFrom?.toLong())
        statement.bindLongOrNull(10, entity.priceTo?.toLong())
        statement.bindStringOrNull(11, __priceTypeConverter.objectToString(entity.priceType))
        // Quantities stay doubles, unlike the price bounds.
        statement.bindDoubleOrNull(12, entity.quantityFrom)
        statement.bindDoubleOrNull(13, entity.quantityTo)
        statement.bindBooleanOrNull(14, entity.recommended)
        statement.bindStringOrNull(15, __siteConverter.objectToString(entity.site))
        statement.bindBooleanOrNull(16, entity.stock)
    }

    /**
     * Same order as the link column list: user filter id, then template filter id.
     */
    override fun linkValues(entity: SavedProductFilter): List<String?> = listOf(entity.userFilterId, entity.templateFilterId)

    /**
     * Arguments are positional, so their order must follow SavedProductFilter's constructor. The
     * columns themselves are read by name.
     */
    override fun readRow(cursor: Cursor): SavedProductFilter = SavedProductFilter(
        __productGroupSet1ListConverter.stringToObjectList(cursor.stringOrNull("groups")),
        cursor.stringOrNull("manufacturer"),
        cursor.stringOrNull("mixNameProduct"),
        cursor.booleanOrNull("novelty"),
        __storeListConverter.stringToObjectList(cursor.stringOrNull("offersStore")),
        __storeConverter.stringToObject(cursor.stringOrNull("offersStoreCity")),
        __storeConverter.stringToObject(cursor.stringOrNull("offersStoreRegion")),
        cursor.booleanOrNull("popular"),
        cursor.intOrNull("priceFrom"),
        cursor.intOrNull("priceTo"),
        __priceTypeConverter.stringToObject(cursor.stringOrNull("priceType")),
        cursor.doubleOrNull("quantityFrom"),
        cursor.doubleOrNull("quantityTo"),
        cursor.booleanOrNull("recommended"),
        __siteConverter.stringToObject(cursor.stringOrNull("site")),
        cursor.booleanOrNull("stock"),
    ).also {
        // Link ids are set after construction because the constructor does not take them.
        it.userFilterId = cursor.stringOrNull("user_filter_id")
        it.templateFilterId = cursor.stringOrNull("template_filter_id")
    }

    /**
     * Both lookups delegate to getBy with the matching link column.
     */
    override suspend fun getByUserFilterId(userFilterId: String): SavedProductFilter? = getBy("user_filter_id", userFilterId)

    override suspend fun getByTemplateFilterId(templateFilterId: String): SavedProductFilter? = getBy("template_filter_id", templateFilterId)
}
