package com.telravia.mobile.data.room.dao;

import androidx.room.SharedSQLiteStatement;

import com.telravia.mobile.data.room.AppDatabase;

/**
 * Fixed mg_files deletes: classId 0 removes one row by id, and any other value empties the
 * table.
 */
public final class MgFilesDao_Impl$4 extends SharedSQLiteStatement {
    public final int classId;

    public MgFilesDao_Impl$4(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.classId = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.classId) {
            case 0:
                // The caller must bind the id at position 1 before running this.
                return "DELETE FROM mg_files WHERE id = ?";
            default:
                return "DELETE FROM mg_files";
        }
    }
}
