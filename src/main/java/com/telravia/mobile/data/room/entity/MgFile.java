package com.telravia.mobile.data.room.entity;

import androidx.tracing.Trace$$ExternalSyntheticOutline1;

import com.telravia.mobile.model.mg.download.TransferStatus;

import kotlin.LazyKt__LazyKt;

public final class MgFile {
    public final String id;
    public final String messageId;
    public final String chatId;
    public final TransferStatus status;

    /**
     * All four fields are required. A null argument throws before any field is assigned.
     */
    public MgFile(final String id, final String messageId, final String chatId, final TransferStatus status) {
        LazyKt__LazyKt.checkNotNullParameter("id", id);
        LazyKt__LazyKt.checkNotNullParameter("messageId", messageId);
        LazyKt__LazyKt.checkNotNullParameter("chatId", chatId);
        LazyKt__LazyKt.checkNotNullParameter("status", status);
        this.id = id;
        this.messageId = messageId;
        this.chatId = chatId;
        this.status = status;
    }

    /**
     * Hashes the same four fields that equals compares, in field order, so equal instances hash
     * alike.
     */
    public final int hashCode() {
        return this.status.hashCode() + Trace$$ExternalSyntheticOutline1.m(this.chatId, Trace$$ExternalSyntheticOutline1.m(this.messageId, this.id.hashCode() * 31, 31), 31);
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MgFile)) {
            return false;
        }
        final MgFile mgFile = (MgFile)other;
        // Status is part of equality, so the same file at two transfer stages compares unequal.
        return LazyKt__LazyKt.areEqual(this.id, mgFile.id) && LazyKt__LazyKt.areEqual(this.messageId, mgFile.messageId) && LazyKt__LazyKt.areEqual(this.chatId, mgFile.chatId) && LazyKt__LazyKt.areEqual(this.status, mgFile.status);
    }

    public final String toString() {
        return "MgFile(id=" + this.id + ", messageId=" + this.messageId + ", chatId=" + this.chatId + ", status=" + this.status + ")";
    }
}
