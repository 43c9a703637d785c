/*
 * UserSettings is an immutable record of one user's ActivePreviewFields settings, keyed by host,
 * user, SavedSettingsType and owner. The four key fields are required, and settings alone may be
 * null. Equality and hashing cover all five.
 */
package com.telravia.mobile.data.room.entity;


import com.telravia.mobile.model.settings.ActivePreviewFields;
import com.telravia.mobile.model.settings.SavedSettingsType;

import kotlin.jvm.internal.Intrinsics;

public final class UserSettings
{
    public final String host;
    public final String userId;
    public final SavedSettingsType type;
    public final String owner;
    public final ActivePreviewFields settings;

    /**
     * settings is deliberately not null-checked, unlike the other four arguments.
     */
    public UserSettings(final String host, final String userId, final SavedSettingsType type, final String owner, final ActivePreviewFields settings) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.host = host;
        this.userId = userId;
        this.type = type;
        this.owner = owner;
        this.settings = settings;
    }

    public final int hashCode() {
        // Seeds from the host hash, mixes in userId, adds the type hash and multiplies by 31 to
        // make room for owner.
        int hashCode = (this.type.hashCode() + EntityHashCodes.mix(this.userId, this.host.hashCode() * 31, 31)) * 31;
        // A null settings adds 0, so two records that both lack settings hash the same when their
        // keys match.
        return EntityHashCodes.mix(this.owner, hashCode, 31) + ((this.settings == null) ? 0 : this.settings.hashCode());
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserSettings)) {
            return false;
        }
        final UserSettings userSettings = (UserSettings)other;
        // The null-safe areEqual on settings treats two null settings as equal. type is compared
        // with ==.
        return Intrinsics.areEqual(this.host, userSettings.host) && Intrinsics.areEqual(this.userId, userSettings.userId) && this.type == userSettings.type && Intrinsics.areEqual(this.owner, userSettings.owner) && Intrinsics.areEqual(this.settings, userSettings.settings);
    }

    public final String toString() {
        return "UserSettings(host=" + this.host + ", userId=" + this.userId + ", type=" + this.type + ", owner=" + this.owner + ", settings=" + this.settings + ')';
    }
}
