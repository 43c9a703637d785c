package com.telravia.mobile.data.room.migration;

import com.telravia.mobile.model.Filter;
import com.telravia.mobile.model.filter.SavedFilterType;

/**
 * One readable user_filters row of schema 5, held in memory while Migration_5_6 re-creates the
 * table.
 */
public final class Migration_5_6$TmpUserFilter {
    public final String host;
    public final String userId;
    public final SavedFilterType type;
    public final Filter filter;

    public Migration_5_6$TmpUserFilter(String host, String userId, SavedFilterType type, Filter filter) {
        this.host = host;
        this.userId = userId;
        this.type = type;
        this.filter = filter;
    }
}
