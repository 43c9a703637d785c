/*
 * Keeps a schema 5 SORTING row's sorting value beside the host, user id and owner held by the base
 * class.
 */
package com.telravia.mobile.data.room.migration;

import com.telravia.mobile.model.settings.SavedSortingField;

/** A SORTING settings row; it becomes a UserSorting row. */
public final class Migration_5_6$TmpUserSettings$Sorting extends Migration_5_6$TmpUserSettings {
    public final SavedSortingField sorting;

    public Migration_5_6$TmpUserSettings$Sorting(String host, String userId, String owner, SavedSortingField sorting) {
        super(host, userId, owner);
        this.sorting = sorting;
    }
}
