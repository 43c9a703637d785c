/*
 * Declares Room queries on mg_files rows, looked up by file id or chat id and deleted by file id,
 * chat ids, message ids or all at once; BaseDao adds the entity writes.
 */
package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.MgFile

/** The transfer state of chat files being downloaded or uploaded. */
@Dao
interface MgFilesDao : BaseDao<MgFile> {

    @Query("SELECT * FROM mg_files WHERE id = ?")
    suspend fun getFile(id: String): MgFile?

    @Query("SELECT * FROM mg_files WHERE chat_id = ?")
    suspend fun getFiles(chatId: String): List<MgFile>

    @Query("DELETE FROM mg_files WHERE id = ?")
    suspend fun deleteById(id: String)

    /**
     * Room expands the list into one placeholder per id.
     */
    @Query("DELETE FROM mg_files WHERE chat_id IN(:chatIds)")
    suspend fun deleteByChatIds(chatIds: List<String>)

    @Query("DELETE FROM mg_files WHERE message_id IN(:messageIds)")
    suspend fun deleteByMessageIds(messageIds: List<String>)

    @Query("DELETE FROM mg_files")
    suspend fun deleteAll()
}
