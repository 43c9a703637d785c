/*
 * UserFilter is an immutable link from a host and user to one saved filter id of a given
 * SavedFilterType. All four fields are required and together form its equality and hash.
 */
package com.telravia.mobile.data.room.entity;


import com.telravia.mobile.model.filter.SavedFilterType;

import kotlin.jvm.internal.Intrinsics;

public final class UserFilter {
    public final String host;
    public final String userId;
    public final SavedFilterType type;
    public final String filterId;

    /**
     * Every argument is null-checked before assignment, so the equals and hashCode below never see
     * a null field.
     */
    public UserFilter(final String host, final String userId, final SavedFilterType type, final String filterId) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(filterId, "filterId");
        this.host = host;
        this.userId = userId;
        this.type = type;
        this.filterId = filterId;
    }

    public final int hashCode() {
        // Seeds from the host hash times 31 and mixes in userId. It then adds the type hash,
        // multiplies by 31 and adds the filterId hash, so type and filterId affect the result in
        // different positions.
        return this.filterId.hashCode() + ((this.type.hashCode() + EntityHashCodes.mix(this.userId, this.host.hashCode() * 31, 31)) * 31);
    }

    public final String toString() {
        return "UserFilter(host=" + this.host + ", userId=" + this.userId + ", type=" + this.type + ", filterId=" + this.filterId + ')';
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserFilter)) {
            return false;
        }
        final UserFilter userFilter = (UserFilter)other;
        // type is compared with ==, and the three strings by value.
        return Intrinsics.areEqual(this.host, userFilter.host) && Intrinsics.areEqual(this.userId, userFilter.userId) && this.type == userFilter.type && Intrinsics.areEqual(this.filterId, userFilter.filterId);
    }
}
