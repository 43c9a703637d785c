/*
 * Reads and writes saved call filters in `call_filters` without the SavedFilterDaoImpl base.
 * Inserts go through its own adapter, update and delete go through SavedCallFilterUpdateAdapter
 * and SavedCallFilterDeletionAdapter, and getByUserFilterId hands a bound query to
 * SavedCallFilterQueryCallable. Two converters are built directly, and three are taken from the
 * database on first use and cached behind synchronized accessors. The update adapter and the query
 * callable are given this DAO.
 */
package com.telravia.mobile.data.room.dao

import androidx.room.RoomSQLiteQuery
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.filters.RelativeDateRangeConverter
import com.telravia.mobile.data.room.converters.filters.SiteListConverter
import com.telravia.mobile.data.room.converters.filters.UserSet1ListConverter
import com.telravia.mobile.data.room.converters.filters.simple.CallResultConverter
import com.telravia.mobile.data.room.converters.filters.simple.CallTypeConverter
import com.telravia.mobile.data.room.dao.base.InsertionAdapter
import com.telravia.mobile.data.room.dao.base.bindLongOrNull
import com.telravia.mobile.data.room.dao.base.bindStringOrNull
import com.telravia.mobile.data.room.dao.base.write
import com.telravia.mobile.data.room.entity.SavedCallFilter
import androidx.room.CoroutinesRoom
import androidx.room.util.createCancellationSignal

/**
 * The `call_filters` table. A call filter is only ever a user's current filter, so the table links
 * to `user_filters` alone. Reads go through SavedCallFilterQueryCallable, updates and deletes
 * through the adapters in SavedCallFilterUpsertAdapter.kt.
 */
class SavedCallFiltersDao_Impl(val __db: AppDatabase) : SavedCallFiltersDao {

    /**
     * These two are created directly instead of being fetched from __db.
     */
    val __callResultConverter = CallResultConverter()
    val __callTypeConverter = CallTypeConverter()

    /**
     * Each of these stays null until its accessor first runs and fills it.
     */
    private var relativeDateRangeConverter: RelativeDateRangeConverter? = null
    private var userSet1ListConverter: UserSet1ListConverter? = null
    private var siteListConverter: SiteListConverter? = null

    /**
     * Synchronized, so the null check and the store happen under the DAO's lock. The !! throws if
     * the database has no such converter.
     */
    @Synchronized
    fun __relativeDateRangeConverter(): RelativeDateRangeConverter =
        relativeDateRangeConverter ?: __db.getTypeConverter(RelativeDateRangeConverter::class.java)!!.also { relativeDateRangeConverter = it }

    @Synchronized
    fun __userSet1ListConverter(): UserSet1ListConverter =
        userSet1ListConverter ?: __db.getTypeConverter(UserSet1ListConverter::class.java)!!.also { userSet1ListConverter = it }

    @Synchronized
    fun __siteListConverter(): SiteListConverter =
        siteListConverter ?: __db.getTypeConverter(SiteListConverter::class.java)!!.also { siteListConverter = it }

    /** nullif(?, 0) turns the bound filter_id of 0 into NULL, so the row gets a new id. */
    private val __insertionAdapterOfSavedCallFilter = InsertionAdapter<SavedCallFilter>(
        __db,
        "INSERT OR REPLACE INTO `call_filters` (`date`,`durationFrom`,`durationTo`,`manager`,`results`,`type`,`site`,`filter_id`,`user_filter_id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)",
    ) { statement, entity ->
        statement.bindStringOrNull(1, __relativeDateRangeConverter().objectToString(entity.date))
        // Durations are widened to Long for the integer binding.
        statement.bindLongOrNull(2, entity.durationFrom?.toLong())
        statement.bindLongOrNull(3, entity.durationTo?.toLong())
        statement.bindStringOrNull(4, __userSet1ListConverter().objectListToString(entity.manager))
        statement.bindStringOrNull(5, __callResultConverter.toString(entity.results))
        // The call type goes through fromCallType to a number first, and ?.toLong keeps a null
        // result null.
        statement.bindLongOrNull(6, __callTypeConverter.fromCallType(entity.type)?.toLong())
        statement.bindStringOrNull(7, __siteListConverter().objectListToString(entity.site))
        // This is a constant 0, not a value from the entity, so every insert takes the nullif
        // path; no filter id from the entity is ever written here.
        statement.bindLong(8, 0L)
        // user_filter_id is the link column that getByUserFilterId reads by.
        statement.bindStringOrNull(9, entity.userFilterId)
    }

    private val __deletionAdapterOfSavedCallFilter = SavedCallFilterDeletionAdapter(__db)

    /**
     * Receives this DAO as well as the database, unlike the deletion adapter.
     */
    private val __updateAdapterOfSavedCallFilter = SavedCallFilterUpdateAdapter(this, __db)

    override suspend fun insert(item: SavedCallFilter): Long = __db.write { __insertionAdapterOfSavedCallFilter.insertAndReturnId(item) }

    override suspend fun update(item: SavedCallFilter) = __db.write { __updateAdapterOfSavedCallFilter.handle(item); Unit }

    override suspend fun delete(item: SavedCallFilter) = __db.write { __deletionAdapterOfSavedCallFilter.handle(item); Unit }

    /**
     * Acquires a query with one argument, binds the id at index 1, and runs
     * SavedCallFilterQueryCallable through CoroutinesRoom.execute outside a transaction. The
     * cancellation signal lets cancelling the coroutine cancel the query, and the callable builds
     * the returned filter.
     */
    override suspend fun getByUserFilterId(userFilterId: String): SavedCallFilter? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM call_filters WHERE user_filter_id = ?", 1)
        statement.bindString(1, userFilterId)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), SavedCallFilterQueryCallable(this, statement))
    }
}
