/*
 * Implements MgFilesDao by hand: bindRow and readFile map an MgFile's four fields to and from a
 * row, a lazily fetched TransferStatusConverter turns the status into a string and back, and
 * writes go through __db.write or execute while reads go through __db.read.
 */
package com.telravia.mobile.data.room.dao

import android.database.Cursor
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.TransferStatusConverter
import com.telravia.mobile.data.room.dao.base.DeletionOrUpdateAdapter
import com.telravia.mobile.data.room.dao.base.InsertionAdapter
import com.telravia.mobile.data.room.dao.base.SharedStatement
import com.telravia.mobile.data.room.dao.base.bindStringOrNull
import com.telravia.mobile.data.room.dao.base.execute
import com.telravia.mobile.data.room.dao.base.executeSql
import com.telravia.mobile.data.room.dao.base.firstRowOrNull
import com.telravia.mobile.data.room.dao.base.mapRows
import com.telravia.mobile.data.room.dao.base.placeholders
import com.telravia.mobile.data.room.dao.base.read
import com.telravia.mobile.data.room.dao.base.stringOrNull
import com.telravia.mobile.data.room.dao.base.write
import com.telravia.mobile.data.room.entity.MgFile

/** The `mg_files` table: the transfer status is stored as JSON. */
class MgFilesDao_Impl(private val __db: AppDatabase) : MgFilesDao {

    /**
     * Looked up on first use; the !! throws if the database was built without this converter
     * instance.
     */
    private val __transferStatusConverter: TransferStatusConverter by lazy {
        __db.getTypeConverter(TransferStatusConverter::class.java)!!
    }

    /**
     * String ids are bound as given, and with OR REPLACE a row that clashes on a unique or primary
     * key is replaced instead of the insert failing.
     */
    private val __insertionAdapterOfMgFile = InsertionAdapter<MgFile>(
        __db,
        "INSERT OR REPLACE INTO `mg_files` (`id`,`message_id`,`chat_id`,`status`) VALUES (?,?,?,?)",
    ) { statement, entity -> bindRow(statement, entity) }

    private val __deletionAdapterOfMgFile = DeletionOrUpdateAdapter<MgFile>(
        __db,
        "DELETE FROM `mg_files` WHERE `id` = ?",
    ) { statement, entity -> statement.bindStringOrNull(1, entity.id) }

    private val __updateAdapterOfMgFile = DeletionOrUpdateAdapter<MgFile>(
        __db,
        "UPDATE OR REPLACE `mg_files` SET `id` = ?,`message_id` = ?,`chat_id` = ?,`status` = ? WHERE `id` = ?",
    ) { statement, entity ->
        bindRow(statement, entity)
        // Fills the fifth placeholder, the WHERE id, after bindRow's four SET values.
        statement.bindStringOrNull(5, entity.id)
    }

    private val __preparedStmtOfDeleteById = SharedStatement(__db, "DELETE FROM mg_files WHERE id = ?")

    private val __preparedStmtOfDeleteAll = SharedStatement(__db, "DELETE FROM mg_files")

    /**
     * Indices 1 to 4 follow the column order shared by the insert and the update SQL.
     */
    private fun bindRow(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: MgFile) {
        statement.bindStringOrNull(1, entity.id)
        statement.bindStringOrNull(2, entity.messageId)
        statement.bindStringOrNull(3, entity.chatId)
        statement.bindStringOrNull(4, __transferStatusConverter.objectToString(entity.status))
    }

    /**
     * Arguments are positional, so their order must follow MgFile's constructor: id, message id,
     * chat id, status.
     */
    private fun readFile(cursor: Cursor): MgFile = MgFile(
        cursor.stringOrNull("id"),
        cursor.stringOrNull("message_id"),
        cursor.stringOrNull("chat_id"),
        __transferStatusConverter.stringToObject(cursor.stringOrNull("status")),
    )

    override suspend fun insert(item: MgFile): Long = __db.write { __insertionAdapterOfMgFile.insertAndReturnId(item) }

    override suspend fun update(item: MgFile) = __db.write { __updateAdapterOfMgFile.handle(item); Unit }

    override suspend fun delete(item: MgFile) = __db.write { __deletionAdapterOfMgFile.handle(item); Unit }

    /**
     * Takes the first matching row, or null when no file has that id.
     */
    override suspend fun getFile(id: String): MgFile? =
        __db.read("SELECT * FROM mg_files WHERE id = ?", id) { it.firstRowOrNull(::readFile) }

    override suspend fun getFiles(chatId: String): List<MgFile> =
        __db.read("SELECT * FROM mg_files WHERE chat_id = ?", chatId) { it.mapRows(::readFile) }

    override suspend fun deleteById(id: String) {
        __db.execute(__preparedStmtOfDeleteById, id)
    }

    override suspend fun deleteByChatIds(chatIds: List<String>) {
        // Builds the IN list from placeholders(chatIds.size) and passes the ids separately from
        // the SQL text, so three chat ids give an IN list sized for three arguments.
        __db.executeSql("DELETE FROM mg_files WHERE chat_id IN(${placeholders(chatIds.size)})", chatIds)
    }

    override suspend fun deleteByMessageIds(messageIds: List<String>) {
        __db.executeSql("DELETE FROM mg_files WHERE message_id IN(${placeholders(messageIds.size)})", messageIds)
    }

    override suspend fun deleteAll() {
        // Clears every row regardless of chat or message.
        __db.execute(__preparedStmtOfDeleteAll)
    }
}
