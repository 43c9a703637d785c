/*
 * Declares reading and deleting a saved sorting per host, user and owner, in addition to BaseDao's
 * insert, update and delete.
 */
package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.UserSorting
import com.telravia.mobile.model.settings.SavedSortingField

/** Per-user list sorting, one row per list (owner). */
@Dao
interface UserSortingDao : BaseDao<UserSorting> {

    /**
     * Not suspending, so it blocks the caller. No matching row gives null.
     */
    @Query("SELECT sorting FROM user_sorting WHERE crm_host = ? AND user_id = ? AND owner = ?")
    fun getSorting(host: String?, userId: String?, owner: String): SavedSortingField?

    @Query("DELETE FROM `user_sorting` WHERE `crm_host` = ? AND `user_id` = ? AND `owner` = ?")
    suspend fun deleteSorting(host: String?, userId: String?, owner: String)
}
