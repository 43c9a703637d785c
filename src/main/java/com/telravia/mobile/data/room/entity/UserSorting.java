/*
 * UserSorting is an immutable record of a saved sorting choice for a host, user and owner. The
 * sorting field may be null, meaning no choice is stored. Equality and hashing use all four
 * fields.
 */
package com.telravia.mobile.data.room.entity;


import com.telravia.mobile.model.settings.SavedSortingField;

import kotlin.jvm.internal.Intrinsics;

public final class UserSorting
{
    public final String host;
    public final String userId;
    public final String owner;
    public final SavedSortingField sorting;

    /**
     * Only the three strings are required. Passing null for sorting is allowed and kept as-is.
     */
    public UserSorting(final String host, final String userId, final String owner, final SavedSortingField sorting) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.host = host;
        this.userId = userId;
        this.owner = owner;
        this.sorting = sorting;
    }

    public final int hashCode() {
        // Folds host, then userId, then owner through EntityHashCodes.mix, starting from the host
        // hash times 31.
        final int m = EntityHashCodes.mix(this.owner, EntityHashCodes.mix(this.userId, this.host.hashCode() * 31, 31), 31);
        final SavedSortingField sorting = this.sorting;
        int hashCode;
        // A null sorting contributes 0, so the hash is defined when no sorting is set.
        if (sorting == null) {
            hashCode = 0;
        }
        else {
            hashCode = sorting.hashCode();
        }
        return m + hashCode;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserSorting)) {
            return false;
        }
        final UserSorting userSorting = (UserSorting)other;
        // All four fields use null-safe equality, so two records with null sorting and the same
        // keys are equal.
        return Intrinsics.areEqual(this.host, userSorting.host) && Intrinsics.areEqual(this.userId, userSorting.userId) && Intrinsics.areEqual(this.owner, userSorting.owner) && Intrinsics.areEqual(this.sorting, userSorting.sorting);
    }

    public final String toString() {
        return "UserSorting(host=" + this.host + ", userId=" + this.userId + ", owner=" + this.owner + ", sorting=" + this.sorting + ')';
    }
}
