/*
 * Binds a MgPendingMessage into one of two statements on mg_pending_messages, picked by classId: 0
 * deletes the row with the entity's id, and any other value rewrites all four columns of that row.
 * Room compiles the SQL from createQuery and calls bind for each entity, so the positions bound in
 * bind must match the question marks in the query. The message is stored as the byte array
 * returned by ParcelablesKt.toBytes.
 */
package com.telravia.mobile.data.room.dao;

import android.support.v4.media.MediaDescriptionCompat$Builder;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.photos.vision.barhopper.zzg;
import com.telravia.core.android.ParcelablesKt;
import com.telravia.mobile.data.room.entity.MgPendingMessage;
import com.telravia.mobile.model.mg.chat.message.Message;

import kotlin.jvm.internal.Intrinsics;

public final class MgPendingMessagesDao_Impl$2 extends EntityInsertionAdapter {
    public final int classId;
    public final MediaDescriptionCompat$Builder this$0;

    public MgPendingMessagesDao_Impl$2(MediaDescriptionCompat$Builder builder, RoomDatabase roomDatabase, int classId) {
        super(roomDatabase, 1);
        this.classId = classId;
        this.this$0 = builder;
    }

    public final void bind(SupportSQLiteStatement supportSQLiteStatement, MgPendingMessage mgPendingMessage) {
        switch (this.classId) {
            case 0:
                {
                    // Only position 1 is bound, matching the single placeholder of the DELETE.
                    String id = mgPendingMessage.id;
                    if (id == null) {
                        supportSQLiteStatement.bindNull(1);
                    } else {
                        supportSQLiteStatement.bindString(1, id);
                    }
                    return;
                }
            default:
                {
                    String id = mgPendingMessage.id;
                    if (id == null) {
                        supportSQLiteStatement.bindNull(1);
                    } else {
                        supportSQLiteStatement.bindString(1, id);
                    }
                    String chatId = mgPendingMessage.chatId;
                    if (chatId == null) {
                        supportSQLiteStatement.bindNull(2);
                    } else {
                        supportSQLiteStatement.bindString(2, chatId);
                    }
                    zzg converter = (zzg) this.this$0.mSubtitle;
                    converter.getClass();
                    Message message = mgPendingMessage.message;
                    // A null message stops here with an exception instead of reaching toBytes.
                    Intrinsics.checkNotNullParameter(message, "message");
                    supportSQLiteStatement.bindBlob(3, ParcelablesKt.toBytes(message));
                    // The status is bound with bindString and no null branch, after the helper on
                    // this$0 turns the enum into text.
                    supportSQLiteStatement.bindString(4, MediaDescriptionCompat$Builder._$$Nest$m__MessageQueueStatus_enumToString(this.this$0, mgPendingMessage.queueStatus));
                    // Position 5 is the WHERE id, read again from the entity, so the SET writes
                    // the same id back onto the row it finds.
                    String whereId = mgPendingMessage.id;
                    if (whereId == null) {
                        supportSQLiteStatement.bindNull(5);
                    } else {
                        supportSQLiteStatement.bindString(5, whereId);
                    }
                    return;
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        bind(supportSQLiteStatement, (MgPendingMessage) obj);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.classId) {
            case 0:
                return "DELETE FROM `mg_pending_messages` WHERE `id` = ?";
            default:
                // UPDATE OR REPLACE removes any other row that the new values conflict with on a
                // unique key, instead of failing the update.
                return "UPDATE OR REPLACE `mg_pending_messages` SET `id` = ?,`chat_id` = ?,`message` = ?,`message_queue_status` = ? WHERE `id` = ?";
        }
    }
}
