/*
 * MgUserReaction is an immutable record of a reaction string with a count, keyed by host and user
 * id. It has value equality over all four fields.
 */
package com.telravia.mobile.data.room.entity;


import kotlin.jvm.internal.Intrinsics;

public final class MgUserReaction
{
    public final String host;
    public final String userId;
    public final String reaction;
    public final int count;

    /**
     * The parameters come in the order host, count, userId, reaction, which is not the field
     * order. Callers passing positional arguments must put count second. Only the three strings
     * are null-checked.
     */
    public MgUserReaction(final String host, final int count, final String userId, final String reaction) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        this.host = host;
        this.userId = userId;
        this.reaction = reaction;
        this.count = count;
    }

    public final int hashCode() {
        // Seeds from the host hash times 31, mixes in userId and then reaction, and adds
        // Integer.hashCode(count), which is just count.
        return Integer.hashCode(this.count) + EntityHashCodes.mix(this.reaction, EntityHashCodes.mix(this.userId, this.host.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        return "MgUserReaction(host=" + this.host + ", userId=" + this.userId + ", reaction=" + this.reaction + ", count=" + this.count + ')';
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MgUserReaction)) {
            return false;
        }
        final MgUserReaction mgUserReaction = (MgUserReaction)other;
        // The count is compared as a primitive int, and the strings are compared with null-safe
        // equality.
        return Intrinsics.areEqual(this.host, mgUserReaction.host) && Intrinsics.areEqual(this.userId, mgUserReaction.userId) && Intrinsics.areEqual(this.reaction, mgUserReaction.reaction) && this.count == mgUserReaction.count;
    }
}
