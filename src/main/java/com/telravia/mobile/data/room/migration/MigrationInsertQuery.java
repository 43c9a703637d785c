/*
 * A subclass describes one row in its constructor: it calls table, then column once per value,
 * using the static helpers to turn model values into storage forms first. getSql and bindTo both
 * walk the same two parallel lists, so the n-th column name always meets the n-th bound value.
 * getArgCount reports the size of those lists, which matches the number of placeholders in the
 * SQL.
 */
package com.telravia.mobile.data.room.migration;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.squareup.moshi.Moshi;
import com.telravia.mobile.data.room.converters.filters.SavedFilterTypeConverter;
import com.telravia.mobile.model.filter.RelativeDateRange;
import com.telravia.mobile.model.filter.SavedFilterType;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * One row a schema migration writes: an INSERT OR REPLACE of the given columns into [table], with
 * the values bound in column order. Values are kept as SQLite stores them in the tables of that
 * schema: dates as epoch days, enums by ordinal or name, flags as 1/0, lists and objects as JSON.
 */
public abstract class MigrationInsertQuery implements SupportSQLiteQuery {
    /**
     * Used only by json, to serialize lists and objects.
     */
    private final Moshi moshi;
    private String table;
    /**
     * Grows in step with values, since column is the only method that adds to either list.
     */
    private final List<String> columns = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    protected MigrationInsertQuery(Moshi moshi) {
        this.moshi = moshi;
    }

    /**
     * A later call replaces the name, so only the last table given is written.
     */
    protected final void table(String table) {
        this.table = table;
    }

    protected final void column(String name, Object value) {
        columns.add(name);
        values.add(value);
    }

    /** The filter_type column of a per-type filter table, and its links to a user filter or template. */
    protected final void filterLinks(SavedFilterType type, String userFilterId, String templateFilterId) {
        // The type goes through the converter's own mapping and is cast to long, so bindTo binds
        // it as an integer.
        column("filter_type", (long) SavedFilterTypeConverter.typeToInt(type));
        column("user_filter_id", userFilterId);
        column("template_filter_id", templateFilterId);
    }

    /**
     * Null stays null; otherwise this gives days since 1970-01-01, so 1970-01-11 gives 10.
     */
    protected static Long epochDay(LocalDate date) {
        return date != null ? date.toEpochDay() : null;
    }

    /**
     * A null range and a range with a null bound both give null.
     */
    protected static Long dateFrom(RelativeDateRange range) {
        return range != null ? epochDay(range.getDateFrom()) : null;
    }

    protected static Long dateTo(RelativeDateRange range) {
        return range != null ? epochDay(range.getDateTo()) : null;
    }

    /**
     * Ties the stored number to declaration order, so reordering an enum's constants changes what
     * stored rows mean.
     */
    protected static Long ordinal(Enum<?> value) {
        return value != null ? (long) value.ordinal() : null;
    }

    protected static String name(Enum<?> value) {
        return value != null ? value.name() : null;
    }

    /**
     * A null value stays SQL NULL rather than the JSON text null.
     */
    protected final String json(Object value) {
        return value != null ? moshi.adapter(Object.class).toJson(value) : null;
    }

    @Override
    public final String getSql() {
        // For columns a and b this builds `a`,`b` and ?,?, giving INSERT OR REPLACE INTO `t`
        // (`a`,`b`) VALUES (?,?).
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < columns.size(); i++) {
            if (i > 0) {
                names.append(',');
                marks.append(',');
            }
            names.append('`').append(columns.get(i)).append('`');
            marks.append('?');
        }
        // OR REPLACE lets a row that clashes with an existing key overwrite it instead of failing
        // the statement.
        return "INSERT OR REPLACE INTO `" + table + "` (" + names + ") VALUES (" + marks + ")";
    }

    @Override
    public final void bindTo(SupportSQLiteProgram statement) {
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            // SQLite binding indexes start at 1.
            int index = i + 1;
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Boolean) {
                statement.bindLong(index, ((Boolean) value) ? 1L : 0L);
            } else if (value instanceof Double || value instanceof Float) {
                statement.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                // Integer, Long and other whole numbers are bound as integers.
                statement.bindLong(index, ((Number) value).longValue());
            } else {
                // Strings and any other type are bound as their toString text.
                statement.bindString(index, value.toString());
            }
        }
    }

    @Override
    public final int getArgCount() {
        return values.size();
    }
}
