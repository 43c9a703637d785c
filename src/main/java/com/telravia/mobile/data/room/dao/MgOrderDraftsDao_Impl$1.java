/*
 * Writes a whole MgOrderDraft into mg_order_drafts, storing the customer id as text and the draft
 * as a byte blob made by ParcelablesKt.toBytes. Because of OR REPLACE, a conflicting existing row
 * is replaced rather than failing the insert.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telravia.core.android.ParcelablesKt;
import com.telravia.mobile.data.room.entity.MgOrderDraft;
import com.telravia.mobile.model.order.Order;

import kotlin.jvm.internal.Intrinsics;

public final class MgOrderDraftsDao_Impl$1 extends EntityInsertionAdapter {
    public final MgOrderDraftsDao_Impl this$0;

    public MgOrderDraftsDao_Impl$1(MgOrderDraftsDao_Impl mgOrderDraftsDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase, 0);
        this.this$0 = mgOrderDraftsDao_Impl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        MgOrderDraft mgOrderDraft = (MgOrderDraft) obj;
        // A null customer id is bound as SQL NULL at position 1.
        String str = mgOrderDraft.mgCustomerId;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        // Only checks that the converter field is not null; serialization goes through
        // ParcelablesKt.toBytes directly.
        this.this$0.__orderSet1Converter.getClass();
        Order.Set1 set1 = mgOrderDraft.orderDraft;
        // A null draft is rejected here by throwing before any bytes are produced, so position 2
        // is never bound to NULL.
        Intrinsics.checkNotNullParameter(set1, "order");
        supportSQLiteStatement.bindBlob(2, ParcelablesKt.toBytes(set1));
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `mg_order_drafts` (`mg_customer_id`,`order_draft`) VALUES (?,?)";
    }
}
