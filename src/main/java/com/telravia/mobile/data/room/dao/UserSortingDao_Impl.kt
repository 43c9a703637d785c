/*
 * Keeps one saved sorting per host, user id and owner in the user_sorting table, with the sorting
 * turned into text and back by SavedSortingFieldConverter. Insert, update and delete run an
 * adapter, built once per DAO, inside a write transaction, and all three bind their key through
 * bindKey. deleteSorting instead reuses a statement compiled once, binding the key from plain
 * arguments. getSorting reads on the calling thread and returns the first row's sorting, or null.
 */
package com.telravia.mobile.data.room.dao

import androidx.sqlite.db.SupportSQLiteStatement
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.sorting.SavedSortingFieldConverter
import com.telravia.mobile.data.room.dao.base.DeletionOrUpdateAdapter
import com.telravia.mobile.data.room.dao.base.InsertionAdapter
import com.telravia.mobile.data.room.dao.base.SharedStatement
import com.telravia.mobile.data.room.dao.base.bindStringOrNull
import com.telravia.mobile.data.room.dao.base.execute
import com.telravia.mobile.data.room.dao.base.firstRowOrNull
import com.telravia.mobile.data.room.dao.base.readNow
import com.telravia.mobile.data.room.dao.base.stringOrNull
import com.telravia.mobile.data.room.dao.base.write
import com.telravia.mobile.data.room.entity.UserSorting
import com.telravia.mobile.model.settings.SavedSortingField

/** The `user_sorting` table: the sorting is stored as JSON. */
class UserSortingDao_Impl(private val __db: AppDatabase) : UserSortingDao {

    /**
     * The converter is fetched lazily from the builder's registered converters. The !! throws on
     * first use if it was never registered.
     */
    private val __savedSortingFieldConverter: SavedSortingFieldConverter by lazy {
        __db.getTypeConverter(SavedSortingFieldConverter::class.java)!!
    }

    /**
     * The key goes at positions 1 to 3 and the sorting at 4. A conflicting row is replaced rather
     * than failing the insert.
     */
    private val __insertionAdapterOfUserSorting = InsertionAdapter<UserSorting>(
        __db,
        "INSERT OR REPLACE INTO `user_sorting` (`crm_host`,`user_id`,`owner`,`sorting`) VALUES (?,?,?,?)",
    ) { statement, entity ->
        bindKey(statement, entity, 1)
        statement.bindStringOrNull(4, __savedSortingFieldConverter.objectToString(entity.sorting))
    }

    /**
     * Any null key value matches no row under =, so nothing is deleted.
     */
    private val __deletionAdapterOfUserSorting = DeletionOrUpdateAdapter<UserSorting>(
        __db,
        "DELETE FROM `user_sorting` WHERE `crm_host` = ? AND `user_id` = ? AND `owner` = ?",
    ) { statement, entity -> bindKey(statement, entity, 1) }

    /**
     * SET takes positions 1 to 4 and WHERE takes 5 to 7, so only `sorting` changes in practice.
     */
    private val __updateAdapterOfUserSorting = DeletionOrUpdateAdapter<UserSorting>(
        __db,
        "UPDATE OR REPLACE `user_sorting` SET `crm_host` = ?,`user_id` = ?,`owner` = ?,`sorting` = ? WHERE `crm_host` = ? AND `user_id` = ? AND `owner` = ?",
    ) { statement, entity ->
        bindKey(statement, entity, 1)
        statement.bindStringOrNull(4, __savedSortingFieldConverter.objectToString(entity.sorting))
        // The WHERE key starts at 5: host goes to 5, user id to 6 and owner to 7.
        bindKey(statement, entity, 5)
    }

    /**
     * This is the same delete as the deletion adapter, but it is compiled once and then acquired
     * and released on each deleteSorting call.
     */
    private val __preparedStmtOfDeleteSorting = SharedStatement(
        __db,
        "DELETE FROM `user_sorting` WHERE `crm_host` = ? AND `user_id` = ? AND `owner` = ?",
    )

    /**
     * Every key column may be null here, including owner, even though the query methods require a
     * non-null owner.
     */
    private fun bindKey(statement: SupportSQLiteStatement, entity: UserSorting, first: Int) {
        statement.bindStringOrNull(first, entity.host)
        statement.bindStringOrNull(first + 1, entity.userId)
        statement.bindStringOrNull(first + 2, entity.owner)
    }

    override suspend fun insert(item: UserSorting): Long = __db.write { __insertionAdapterOfUserSorting.insertAndReturnId(item) }

    override suspend fun update(item: UserSorting) = __db.write { __updateAdapterOfUserSorting.handle(item); Unit }

    override suspend fun delete(item: UserSorting) = __db.write { __deletionAdapterOfUserSorting.handle(item); Unit }

    override fun getSorting(host: String?, userId: String?, owner: String): SavedSortingField? =
        __db.readNow(
            "SELECT sorting FROM user_sorting WHERE crm_host = ? AND user_id = ? AND owner = ?",
            arrayOf(host, userId, owner),
        ) { cursor ->
            cursor.firstRowOrNull { __savedSortingFieldConverter.stringToObject(it.stringOrNull("sorting")) }
        }

    override suspend fun deleteSorting(host: String?, userId: String?, owner: String) {
        // execute binds host, userId and owner at positions 1 to 3 in that order and runs the
        // statement in a transaction. The changed-row count it returns is dropped.
        __db.execute(__preparedStmtOfDeleteSorting, host, userId, owner)
    }
}
