/*
 * Binds an MgFile's fields to whichever SQL createQuery returns for the chosen classId. The
 * parameter positions written in bind must match the question marks of that statement. For the
 * update, the three string fields are bound as text or NULL, and status is turned into text by the
 * dao's TransferStatus converter before binding.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.play.core.appupdate.zzz;
import com.telravia.mobile.data.room.AppDatabase;
import com.telravia.mobile.data.room.converters.AbstractConverter;
import com.telravia.mobile.data.room.entity.MgFile;
import com.telravia.mobile.model.mg.download.TransferStatus;

/**
 * Statement adapter for a single MgFile: classId 0 deletes by id, and any other value updates
 * the row with the entity's id.
 */
public final class MgFilesDao_Impl$2 extends EntityInsertionAdapter {
    public final int classId;
    /**
     * Owner that provides the TransferStatus converter; only the update branch uses it.
     */
    public final zzz this$0;

    public MgFilesDao_Impl$2(zzz dao, AppDatabase appDatabase, int i) {
        super(appDatabase, 1);
        this.classId = i;
        this.this$0 = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        MgFile mgFile = (MgFile) obj;
        switch (this.classId) {
            case 0:
                // The delete binds only the id, at the single placeholder of the delete statement.
                String str = mgFile.id;
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                    return;
                } else {
                    supportSQLiteStatement.bindString(1, str);
                    return;
                }
            default:
                String str2 = mgFile.id;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str2);
                }
                String str3 = mgFile.messageId;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str3);
                }
                String str4 = mgFile.chatId;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str4);
                }
                // A null status skips the converter and binds NULL at position 4; otherwise
                // objectToStringInternal produces the stored text.
                AbstractConverter transferStatusConverter = zzz._$$Nest$m__transferStatusConverter(this.this$0);
                TransferStatus transferStatus = mgFile.status;
                String objectToStringInternal = transferStatus != null ? transferStatusConverter.objectToStringInternal(transferStatus) : null;
                transferStatusConverter.getClass();
                if (objectToStringInternal == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, objectToStringInternal);
                }
                // Position 5 is the WHERE id = ? key, bound to the same id as position 1, so the
                // row keeps its id. A null id matches no row because = NULL is never true.
                String str5 = mgFile.id;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(5);
                    return;
                } else {
                    supportSQLiteStatement.bindString(5, str5);
                    return;
                }
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.classId) {
            case 0:
                return "DELETE FROM `mg_files` WHERE `id` = ?";
            default:
                // The column order here fixes bind positions 1 to 5; reordering it without
                // changing bind would store fields in the wrong columns.
                return "UPDATE OR REPLACE `mg_files` SET `id` = ?,`message_id` = ?,`chat_id` = ?,`status` = ? WHERE `id` = ?";
        }
    }
}
