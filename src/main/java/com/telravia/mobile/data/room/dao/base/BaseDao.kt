package com.telravia.mobile.data.room.dao.base

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * The write operations every DAO of the app shares. An insert replaces a row with the same key and
 * returns the new row id.
 */
interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: T): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(item: T)

    @Delete
    suspend fun delete(item: T)
}
