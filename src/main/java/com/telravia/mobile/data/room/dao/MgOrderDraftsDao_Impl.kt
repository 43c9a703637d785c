/*
 * Stores one draft order per customer id in `mg_order_drafts`. Writes bind the draft as the bytes
 * from toBytes, and getDraft turns those bytes back with OrderSet1Converter, so both sides must
 * agree on the byte form. Insert, update and delete by entity run inside __db.write through their
 * adapters. deleteDraft and deleteAll run shared prepared statements through __db.execute, and
 * getDraft reads at most the first matching row.
 */
package com.telravia.mobile.data.room.dao

import com.telravia.core.android.toBytes
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.OrderSet1Converter
import com.telravia.mobile.data.room.dao.base.DeletionOrUpdateAdapter
import com.telravia.mobile.data.room.dao.base.InsertionAdapter
import com.telravia.mobile.data.room.dao.base.SharedStatement
import com.telravia.mobile.data.room.dao.base.blobOrNull
import com.telravia.mobile.data.room.dao.base.execute
import com.telravia.mobile.data.room.dao.base.firstRowOrNull
import com.telravia.mobile.data.room.dao.base.read
import com.telravia.mobile.data.room.dao.base.stringOrNull
import com.telravia.mobile.data.room.dao.base.write
import com.telravia.mobile.data.room.entity.MgOrderDraft

/** The `mg_order_drafts` table: the draft order is stored as its parcel bytes. */
class MgOrderDraftsDao_Impl(val __db: AppDatabase) : MgOrderDraftsDao {

    /**
     * With INSERT OR REPLACE, a new row that breaks a uniqueness constraint replaces the old row
     * instead of failing the insert.
     */
    val __insertionAdapterOfMgOrderDraft = InsertionAdapter<MgOrderDraft>(
        __db,
        "INSERT OR REPLACE INTO `mg_order_drafts` (`mg_customer_id`,`order_draft`) VALUES (?,?)",
    ) { statement, entity ->
        statement.bindString(1, entity.mgCustomerId)
        statement.bindBlob(2, entity.orderDraft.toBytes())
    }

    private val __deletionAdapterOfMgOrderDraft = DeletionOrUpdateAdapter<MgOrderDraft>(
        __db,
        "DELETE FROM `mg_order_drafts` WHERE `mg_customer_id` = ?",
    ) { statement, entity -> statement.bindString(1, entity.mgCustomerId) }

    private val __updateAdapterOfMgOrderDraft = DeletionOrUpdateAdapter<MgOrderDraft>(
        __db,
        "UPDATE OR REPLACE `mg_order_drafts` SET `mg_customer_id` = ?,`order_draft` = ? WHERE `mg_customer_id` = ?",
    ) { statement, entity ->
        statement.bindString(1, entity.mgCustomerId)
        statement.bindBlob(2, entity.orderDraft.toBytes())
        // The same id fills both the SET and the WHERE, so update never moves a draft to another
        // customer id. When no row has that id, nothing changes.
        statement.bindString(3, entity.mgCustomerId)
    }

    /**
     * Deletes by id alone, for callers that hold no entity; the deletion adapter does the same
     * starting from an entity.
     */
    private val __preparedStmtOfDeleteDraft = SharedStatement(__db, "DELETE FROM mg_order_drafts WHERE mg_customer_id = ?")

    private val __preparedStmtOfDeleteAll = SharedStatement(__db, "DELETE FROM mg_order_drafts")

    override suspend fun insert(item: MgOrderDraft): Long = __db.write { __insertionAdapterOfMgOrderDraft.insertAndReturnId(item) }

    override suspend fun update(item: MgOrderDraft) = __db.write { __updateAdapterOfMgOrderDraft.handle(item); Unit }

    override suspend fun delete(item: MgOrderDraft) = __db.write { __deletionAdapterOfMgOrderDraft.handle(item); Unit }

    override suspend fun getDraft(mgCustomerId: String): MgOrderDraft? =
        __db.read("SELECT * FROM mg_order_drafts WHERE mg_customer_id = ?", mgCustomerId) { cursor ->
            cursor.firstRowOrNull {
                // The draft comes first in the constructor although it is the second column. The
                // !! throws if either column is NULL, and when no row matches the result is null.
                MgOrderDraft(OrderSet1Converter.bytesToParcelable(it.blobOrNull("order_draft")!!), it.stringOrNull("mg_customer_id")!!)
            }
        }

    override suspend fun deleteDraft(mgCustomerId: String) {
        __db.execute(__preparedStmtOfDeleteDraft, mgCustomerId)
    }

    override suspend fun deleteAll() {
        __db.execute(__preparedStmtOfDeleteAll)
    }
}
