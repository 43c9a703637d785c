/*
 * MgFile is an immutable value that ties a file id to a message id, a chat id and a transfer
 * status. It compares and hashes by all four fields together.
 */
package com.telravia.mobile.data.room.entity;


import com.telravia.mobile.model.mg.download.TransferStatus;

import kotlin.jvm.internal.Intrinsics;

public final class MgFile {
    public final String id;
    public final String messageId;
    public final String chatId;
    public final TransferStatus status;

    /**
     * All four arguments are required. The Kotlin null checks run before any field is assigned, so
     * a null argument fails construction.
     */
    public MgFile(final String id, final String messageId, final String chatId, final TransferStatus status) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.messageId = messageId;
        this.chatId = chatId;
        this.status = status;
    }

    /**
     * Starts from the id hash times 31, folds in messageId and then chatId through
     * EntityHashCodes.mix, and adds the status hash last. It draws on the same four fields that
     * equals compares.
     */
    public final int hashCode() {
        return this.status.hashCode() + EntityHashCodes.mix(this.chatId, EntityHashCodes.mix(this.messageId, this.id.hashCode() * 31, 31), 31);
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MgFile)) {
            return false;
        }
        final MgFile mgFile = (MgFile)other;
        // Intrinsics.areEqual compares by equals and treats two nulls as equal, but none of these
        // fields can be null after construction.
        return Intrinsics.areEqual(this.id, mgFile.id) && Intrinsics.areEqual(this.messageId, mgFile.messageId) && Intrinsics.areEqual(this.chatId, mgFile.chatId) && Intrinsics.areEqual(this.status, mgFile.status);
    }

    public final String toString() {
        return "MgFile(id=" + this.id + ", messageId=" + this.messageId + ", chatId=" + this.chatId + ", status=" + this.status + ")";
    }
}
