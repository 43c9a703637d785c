package com.telravia.mobile.data.room.migration;

/**
 * One readable user_settings row of schema 5, held in memory while Migration_5_6 re-creates the
 * table; the subclass says which new table it goes to.
 */
public abstract class Migration_5_6$TmpUserSettings {
    public final String host;
    public final String userId;
    public final String owner;

    protected Migration_5_6$TmpUserSettings(String host, String userId, String owner) {
        this.host = host;
        this.userId = userId;
        this.owner = owner;
    }
}
