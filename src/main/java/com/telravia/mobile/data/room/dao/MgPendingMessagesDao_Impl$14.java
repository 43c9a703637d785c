/*
 * Reads rows with id, chat_id, message and message_queue_status columns, or a single text column,
 * from a prepared RoomSQLiteQuery and maps them into Java objects, with classId choosing the
 * variant. call handles variant 0 itself and maps at most one row; it hands every other value to
 * queryList, which reads all rows. Each read opens its cursor with DBUtil.query on the
 * RoomDatabase cast from this$0.mMediaId and closes it in a finally block. Message blobs become
 * Message objects through the converter held in this$0.mSubtitle, and status text becomes a
 * MessageQueueStatus through a helper on this$0.
 */
package com.telravia.mobile.data.room.dao;

import android.database.Cursor;
import android.support.v4.media.MediaDescriptionCompat$Builder;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.google.photos.vision.barhopper.zzg;
import com.telravia.mobile.data.room.entity.MgPendingMessage;
import com.telravia.mobile.model.mg.chat.message.Message;
import com.telravia.mobile.model.room.MessageQueueStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one read against the database held in this$0.mMediaId. classId picks the result: 0 maps
 * one pending message, 1 and 3 map lists of them, 2 reads a list of strings.
 */
public final class MgPendingMessagesDao_Impl$14 implements Callable {
    /**
     * Fixed at construction. In call and queryList, any value other than 0, 1 or 2 takes the
     * default branch, which reads the same four columns as variant 1.
     */
    public final int classId;
    public final MediaDescriptionCompat$Builder this$0;
    /**
     * Run exactly as given, since this class binds nothing into it; once released it must not be
     * run again.
     */
    public final RoomSQLiteQuery val$_statement;

    public MgPendingMessagesDao_Impl$14(MediaDescriptionCompat$Builder builder, RoomSQLiteQuery roomSQLiteQuery, int classId) {
        this.classId = classId;
        this.this$0 = builder;
        this.val$_statement = roomSQLiteQuery;
    }

    // Variants 2 and 3 keep their query open across calls, so it is released here instead of after each read.
    @Override
    public final void finalize() throws Throwable {
        switch (this.classId) {
            case 2:
                this.val$_statement.release();
                break;
            case 3:
                this.val$_statement.release();
                break;
            // Covers variants 0 and 1, which release their query at the end of each read, so only
            // the base finalize is left to run.
            default:
                super.finalize();
                break;
        }
    }

    @Override
    public final Object call() {
        // Variant 0 returns a single MgPendingMessage or null; every other value returns the
        // ArrayList built by queryList.
        switch (this.classId) {
            case 0:
                {
                    RoomDatabase roomDatabase = (RoomDatabase) this.this$0.mMediaId;
                    // The false argument tells DBUtil.query not to copy the cursor into memory.
                    Cursor query = DBUtil.query(roomDatabase, this.val$_statement, false);
                    try {
                        // Columns are found by name, so a result that lacks any of these four
                        // throws IllegalArgumentException before any row is read.
                        int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int chatIdColumn = CursorUtil.getColumnIndexOrThrow(query, "chat_id");
                        int messageColumn = CursorUtil.getColumnIndexOrThrow(query, "message");
                        int statusColumn = CursorUtil.getColumnIndexOrThrow(query, "message_queue_status");
                        // Stays null when the cursor has no rows, so an empty result returns null
                        // rather than throwing.
                        MgPendingMessage mgPendingMessage = null;
                        // Only the first row is mapped.
                        if (query.moveToFirst()) {
                            // Each nullable column is tested with isNull first, so SQL NULL
                            // becomes a Java null; a NULL message column hands null to the
                            // converter.
                            String id = query.isNull(idColumn) ? null : query.getString(idColumn);
                            String chatId = query.isNull(chatIdColumn) ? null : query.getString(chatIdColumn);
                            byte[] messageBytes = query.isNull(messageColumn) ? null : query.getBlob(messageColumn);
                            zzg converter = (zzg) this.this$0.mSubtitle;
                            // getClass throws NullPointerException when this$0.mSubtitle is null,
                            // even though the conversion on the next line is a static call.
                            converter.getClass();
                            Message message = zzg.bytesToParcelable(messageBytes);
                            // The status text goes straight to the helper on this$0 that maps it
                            // to a MessageQueueStatus.
                            MessageQueueStatus queueStatus = MediaDescriptionCompat$Builder._$$Nest$m__MessageQueueStatus_stringToEnum(this.this$0, query.getString(statusColumn));
                            mgPendingMessage = new MgPendingMessage(id, chatId, message, queueStatus);
                        }
                        return mgPendingMessage;
                    } finally {
                        // Closing and releasing sit in finally, so both happen on a normal return
                        // and when mapping throws; the released query cannot serve a second call
                        // on this instance.
                        query.close();
                        this.val$_statement.release();
                    }
                }
            case 1:
                return queryList();
            case 2:
                return queryList();
            default:
                return queryList();
        }
    }

    /**
     * Serves variant 1, variant 2 and any other non-zero value. Each loop starts before the first
     * row and visits every row through moveToNext, so an empty result gives an empty list, never
     * null.
     */
    public final ArrayList queryList() {
        switch (this.classId) {
            case 1:
                {
                    Cursor query = DBUtil.query((RoomDatabase) this.this$0.mMediaId, this.val$_statement, false);
                    try {
                        int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int chatIdColumn = CursorUtil.getColumnIndexOrThrow(query, "chat_id");
                        int messageColumn = CursorUtil.getColumnIndexOrThrow(query, "message");
                        int statusColumn = CursorUtil.getColumnIndexOrThrow(query, "message_queue_status");
                        // Presized to the row count: for example, 5 rows give capacity 5, and the
                        // list never grows during the loop.
                        ArrayList<MgPendingMessage> arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            String id = query.isNull(idColumn) ? null : query.getString(idColumn);
                            String chatId = query.isNull(chatIdColumn) ? null : query.getString(chatIdColumn);
                            byte[] messageBytes = query.isNull(messageColumn) ? null : query.getBlob(messageColumn);
                            zzg converter = (zzg) this.this$0.mSubtitle;
                            converter.getClass();
                            Message message = zzg.bytesToParcelable(messageBytes);
                            MessageQueueStatus queueStatus = MediaDescriptionCompat$Builder._$$Nest$m__MessageQueueStatus_stringToEnum(this.this$0, query.getString(statusColumn));
                            arrayList.add(new MgPendingMessage(id, chatId, message, queueStatus));
                        }
                        return arrayList;
                    } finally {
                        query.close();
                        this.val$_statement.release();
                    }
                }
            case 2:
                {
                    Cursor query = DBUtil.query((RoomDatabase) this.this$0.mMediaId, this.val$_statement, false);
                    try {
                        // No column is looked up by name here: position 0 is the first column of
                        // the query's result, whatever it is called.
                        ArrayList<String> arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            // SQL NULL in that column becomes a null entry, so the list may hold
                            // nulls.
                            arrayList.add(query.isNull(0) ? null : query.getString(0));
                        }
                        return arrayList;
                    } finally {
                        // Only the cursor is closed, which leaves the query acquired so this
                        // instance can run it again on a later call.
                        query.close();
                    }
                }
            default:
                {
                    Cursor query = DBUtil.query((RoomDatabase) this.this$0.mMediaId, this.val$_statement, false);
                    try {
                        int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int chatIdColumn = CursorUtil.getColumnIndexOrThrow(query, "chat_id");
                        int messageColumn = CursorUtil.getColumnIndexOrThrow(query, "message");
                        int statusColumn = CursorUtil.getColumnIndexOrThrow(query, "message_queue_status");
                        ArrayList<MgPendingMessage> arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            String id = query.isNull(idColumn) ? null : query.getString(idColumn);
                            String chatId = query.isNull(chatIdColumn) ? null : query.getString(chatIdColumn);
                            byte[] messageBytes = query.isNull(messageColumn) ? null : query.getBlob(messageColumn);
                            zzg converter = (zzg) this.this$0.mSubtitle;
                            converter.getClass();
                            Message message = zzg.bytesToParcelable(messageBytes);
                            MessageQueueStatus queueStatus = MediaDescriptionCompat$Builder._$$Nest$m__MessageQueueStatus_stringToEnum(this.this$0, query.getString(statusColumn));
                            arrayList.add(new MgPendingMessage(id, chatId, message, queueStatus));
                        }
                        return arrayList;
                    } finally {
                        // As in variant 2, the cursor is closed but the query is kept.
                        query.close();
                    }
                }
        }
    }
}
