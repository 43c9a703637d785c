/*
 * Builds inserts for four version 6 tables, with one constructor for each entity type. Each
 * constructor names its table first and then adds columns. The user_filters, user_sorting and
 * user_settings rows copy crm_host and user_id from their entity, while the notification filter
 * row gets an explicit id and, through filterLinks(...), its user and template filter ids.
 */
package com.telravia.mobile.data.room.migration;

import com.telravia.mobile.data.room.converters.filters.SavedFilterTypeConverter;
import com.telravia.mobile.data.room.entity.SavedNotificationFilter;
import com.telravia.mobile.data.room.entity.UserFilter;
import com.telravia.mobile.data.room.entity.UserSettings;
import com.telravia.mobile.data.room.entity.UserSorting;
import com.telravia.mobile.model.filter.SavedFilterType;

/**
 * The rows of version 6's per-user tables: a user's current filter (`user_filters`, linking the
 * filter row by its id), a notification filter (`notification_filters`), a list's sorting
 * (`user_sorting`) and a list's preview settings (`user_settings`).
 */
public final class Migration_5_6$UserFilterInsertQuery extends MigrationInsertQuery {

    public Migration_5_6$UserFilterInsertQuery(Migration_5_6 migration, UserFilter userFilter) {
        super(migration.moshi);
        table("user_filters");
        column("crm_host", userFilter.host);
        column("user_id", userFilter.userId);
        // Stored as SavedFilterTypeConverter's int code for the type, widened to long, not as a
        // name or JSON.
        column("filter_type", (long) SavedFilterTypeConverter.typeToInt(userFilter.type));
        column("filter_id", userFilter.filterId);
    }

    public Migration_5_6$UserFilterInsertQuery(Migration_5_6 migration, SavedNotificationFilter filter) {
        super(migration.moshi);
        table("notification_filters");
        // Unlike the product, task, corporate-customer and ticket filter inserts, this one copies
        // id from its entity.
        column("id", filter.getId());
        column("unread", filter.getUnread());
        filterLinks(SavedFilterType.NOTIFICATION, filter.getUserFilterId(), filter.getTemplateFilterId());
    }

    public Migration_5_6$UserFilterInsertQuery(Migration_5_6 migration, UserSorting sorting) {
        super(migration.moshi);
        table("user_sorting");
        column("crm_host", sorting.host);
        column("user_id", sorting.userId);
        column("owner", sorting.owner);
        column("sorting", json(sorting.sorting));
    }

    public Migration_5_6$UserFilterInsertQuery(Migration_5_6 migration, UserSettings settings) {
        super(migration.moshi);
        table("user_settings");
        column("crm_host", settings.host);
        column("user_id", settings.userId);
        // The settings type is written through name(...), and the settings body is serialized with
        // json(...).
        column("type", name(settings.type));
        column("owner", settings.owner);
        column("settings", json(settings.settings));
    }
}
