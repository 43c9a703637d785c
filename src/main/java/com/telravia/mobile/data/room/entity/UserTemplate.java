/*
 * UserTemplate is an immutable named template row for a host, user and SavedFilterType. It points
 * to a saved filter id and carries a numeric ordering. Equality and hashing include every field,
 * the numeric id among them.
 */
package com.telravia.mobile.data.room.entity;


import com.telravia.mobile.model.filter.SavedFilterType;

import kotlin.jvm.internal.Intrinsics;

public final class UserTemplate {

    public final long id;
    public final String host;
    public final String userId;
    public final SavedFilterType type;
    public final String filterId;
    public final long ordering;
    public final String name;

    /**
     * The five reference arguments are null-checked. id and ordering are primitive longs and take
     * any value, including 0 and negatives.
     */
    public UserTemplate(final long id, final String host, final String userId, final SavedFilterType type, final String filterId, final long ordering, final String name) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(filterId, "filterId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.host = host;
        this.userId = userId;
        this.type = type;
        this.filterId = filterId;
        this.ordering = ordering;
        this.name = name;
    }

    public final int hashCode() {
        // Combines the fields in declaration order: id, host, userId, type, filterId, ordering,
        // and name added last. Long.hashCode folds each 64-bit value into an int, and type is
        // added before the multiply by 31 that precedes filterId.
        return this.name.hashCode() + EntityHashCodes.mix(this.ordering, EntityHashCodes.mix(this.filterId, (this.type.hashCode() + EntityHashCodes.mix(this.userId, EntityHashCodes.mix(this.host, Long.hashCode(this.id) * 31, 31), 31)) * 31, 31), 31);
    }

    public final String toString() {
        return "UserTemplate(id=" + this.id + ", host=" + this.host + ", userId=" + this.userId + ", type=" + this.type + ", filterId=" + this.filterId + ", ordering=" + this.ordering + ", name=" + this.name + ')';
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserTemplate)) {
            return false;
        }
        final UserTemplate userTemplate = (UserTemplate)other;
        // Because id is compared, two templates with the same host, user, type, filter, ordering
        // and name but different ids are not equal.
        return this.id == userTemplate.id && Intrinsics.areEqual(this.host, userTemplate.host) && Intrinsics.areEqual(this.userId, userTemplate.userId) && this.type == userTemplate.type && Intrinsics.areEqual(this.filterId, userTemplate.filterId) && this.ordering == userTemplate.ordering && Intrinsics.areEqual(this.name, userTemplate.name);
    }
}
