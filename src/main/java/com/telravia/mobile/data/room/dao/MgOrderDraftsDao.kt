/*
 * Declares Room queries on mg_order_drafts keyed by MG customer id: read one draft, delete one, or
 * clear the table; BaseDao adds the entity writes.
 */
package com.telravia.mobile.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.telravia.mobile.data.room.dao.base.BaseDao
import com.telravia.mobile.data.room.entity.MgOrderDraft

/** Order drafts composed in chats, one per MG customer. */
@Dao
interface MgOrderDraftsDao : BaseDao<MgOrderDraft> {

    /**
     * Null when the customer has no saved draft.
     */
    @Query("SELECT * FROM mg_order_drafts WHERE mg_customer_id = ?")
    suspend fun getDraft(mgCustomerId: String): MgOrderDraft?

    @Query("DELETE FROM mg_order_drafts WHERE mg_customer_id = ?")
    suspend fun deleteDraft(mgCustomerId: String)

    @Query("DELETE FROM mg_order_drafts")
    suspend fun deleteAll()
}
