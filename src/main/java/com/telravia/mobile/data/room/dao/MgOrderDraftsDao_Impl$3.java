/*
 * Updates one mg_order_drafts row keyed by customer id, rewriting both columns: the customer id as
 * text and the draft as serialized bytes. The customer id is bound twice, once as the new value
 * and once as the WHERE key, so the key is left as it was. A null draft is rejected before
 * serialization.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telravia.core.android.ParcelablesKt;
import com.telravia.mobile.data.room.entity.MgOrderDraft;
import com.telravia.mobile.model.order.Order;

import kotlin.jvm.internal.Intrinsics;

public final class MgOrderDraftsDao_Impl$3 extends EntityInsertionAdapter {
    public final MgOrderDraftsDao_Impl this$0;

    public MgOrderDraftsDao_Impl$3(MgOrderDraftsDao_Impl mgOrderDraftsDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase, 1);
        this.this$0 = mgOrderDraftsDao_Impl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        MgOrderDraft mgOrderDraft = (MgOrderDraft) obj;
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
        Intrinsics.checkNotNullParameter(set1, "order");
        supportSQLiteStatement.bindBlob(2, ParcelablesKt.toBytes(set1));
        // Position 3 is the WHERE key; a null id binds NULL, which matches no row.
        String str2 = mgOrderDraft.mgCustomerId;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str2);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE OR REPLACE `mg_order_drafts` SET `mg_customer_id` = ?,`order_draft` = ? WHERE `mg_customer_id` = ?";
    }
}
