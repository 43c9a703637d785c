/*
 * Upgrades the database from version 19 to 20 by adding a nullable term column to task_filters and
 * then rewriting some task filters in three passes. The first pass scans user_templates for
 * task-type templates whose name is in a fixed set of overdue names and collects their filter_id
 * values. The second pass finds task_filters rows linked to those templates that have PERFORMING
 * status, no other criteria set and a date JSON holding relativeDate YESTERDAY. The last pass
 * updates each of those rows to no date, PERFORMING status and PREVIOUS term, using the converters
 * to write the stored string forms.
 */
package com.telravia.mobile.data.room.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telravia.mobile.data.room.converters.filters.RelativeDateRangeConverter
import com.telravia.mobile.data.room.converters.filters.SavedFilterTypeConverter
import com.telravia.mobile.data.room.converters.filters.TaskStatusConverter
import com.telravia.mobile.data.room.converters.filters.TaskTermConverter
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.filter.TaskStatus
import com.telravia.mobile.model.task.TaskTerm
import com.squareup.moshi.Moshi

/**
 * Добавляет фильтрам задач колонку term и переводит фильтры шаблонов «Просроченные»
 * со status=PERFORMING и date=Вчера на term=PREVIOUS без даты
 */
class Migration_19_20(moshi: Moshi, private val logExceptionUseCase: LogExceptionUseCase) :
    Migration(19, 20) {
    /**
     * Converters turn model values into the exact column text that Room stores, so the WHERE
     * clause and the UPDATE below match and write the same encoding the app reads.
     */
    private val savedFilterTypeConverter = SavedFilterTypeConverter()
    private val relativeDateRangeConverter = RelativeDateRangeConverter(moshi)
    private val taskStatusConverter = TaskStatusConverter(moshi)
    private val taskTermConverter = TaskTermConverter(moshi)

    override fun migrate(db: SupportSQLiteDatabase) {
        // Existing rows get NULL in the new column, and only the rows updated at the end of this
        // method get a term value.
        db.execSQL("ALTER TABLE `task_filters` ADD COLUMN `term` TEXT")

        // Template filter ids are read as strings here, so they are quoted as text literals in the
        // next query.
        val filtersIds = mutableListOf<String>()
        db.query("SELECT * FROM user_templates").use { cursor ->
            val filterIdColumnIndex = cursor.getColumnIndexOrThrow("filter_id")
            val templateNameColumnIndex = cursor.getColumnIndexOrThrow("template_name")
            val filterTypeColumnIndex = cursor.getColumnIndexOrThrow("filter_type")

            while (cursor.moveToNext()) {
                val filterId = if (cursor.isNull(filterIdColumnIndex)) {
                    null
                } else {
                    cursor.getString(filterIdColumnIndex)
                }
                val templateName = if (cursor.isNull(templateNameColumnIndex)) {
                    null
                } else {
                    cursor.getString(templateNameColumnIndex)
                }
                val filterType = if (cursor.isNull(filterTypeColumnIndex)) {
                    null
                } else {
                    val filterTypeOrdinal = cursor.getInt(filterTypeColumnIndex)
                    // The column holds an ordinal that the converter maps back to a
                    // SavedFilterType.
                    savedFilterTypeConverter.ordinalToObject(filterTypeOrdinal)
                }

                // Names are compared exactly and case-sensitively through the set's contains
                // check, so a renamed template or any other spelling is not migrated.
                val overdueNames = setOf(
                    "\u041f\u0440\u043e\u0441\u0440\u043e\u0447\u0435\u043d\u043d\u044b\u0435",
                    "Expired",
                    "Expiradas",
                )

                // A row is collected only when all three conditions hold, and a null template name
                // never matches the set.
                if (filterType == SavedFilterType.TASKS &&
                    filterId != null &&
                    templateName in overdueNames
                ) {
                    filtersIds += filterId
                }
            }
        }
        filtersIds.toString()

        // When no template qualifies, the second query is skipped entirely, because an empty IN
        // list would produce "IN ()".
        val filtersToFix = if (filtersIds.isEmpty()) {
            emptyList()
        } else {
            val status = TaskStatus.PERFORMING

            val ids = mutableListOf<Long>()
            // The query keeps only filters for the collected templates that still have the default
            // shape: PERFORMING status and every other criterion NULL. Each id has its single
            // quotes doubled, so an id such as a'b becomes the literal 'a''b'.
            db.query(
                "SELECT * FROM task_filters " +
                    "WHERE template_filter_id IN (" +
                    filtersIds.joinToString {
                        "'${it.replace("'", "''")}'"
                    } +
                    ") " +
                    "AND status = '${taskStatusConverter.objectToString(status)}' " +
                    "AND completedAt IS NULL " +
                    "AND createdAt IS NULL " +
                    "AND customer IS NULL " +
                    "AND customerId IS NULL " +
                    "AND orderId IS NULL " +
                    "AND orderNumber IS NULL " +
                    "AND text IS NULL " +
                    "AND attachedTags IS NULL " +
                    "AND tags IS NULL",
            ).use { cursor ->
                val idColumnIndex = cursor.getColumnIndexOrThrow("filter_id")
                val dateColumnIndex = cursor.getColumnIndexOrThrow("date")

                while (cursor.moveToNext()) {
                    // Here filter_id is this table's own key, read as a long and later bound as
                    // the UPDATE's WHERE value.
                    val id = cursor.getLong(idColumnIndex)
                    val dateJson = if (cursor.isNull(dateColumnIndex)) {
                        null
                    } else {
                        cursor.getString(dateColumnIndex)
                    }

                    // The check is a plain substring match on the raw JSON, so it matches only
                    // when there is no whitespace around the colon, and a NULL date never matches.
                    if (dateJson?.contains("\"relativeDate\":\"YESTERDAY\"") == true) {
                        ids += id
                    }
                }
            }
            ids
        }

        filtersToFix.toString()

        // Each row is updated inside its own try, so one failing update is logged and the
        // remaining ids are still processed.
        filtersToFix.forEach { id ->
            try {
                val date = null
                val status = TaskStatus.PERFORMING
                val term = TaskTerm.PREVIOUS

                // On a constraint conflict, UPDATE OR REPLACE removes the conflicting row instead
                // of failing. The statement is compiled once per id and closed by use after it
                // runs.
                db.compileStatement(
                    "UPDATE OR REPLACE `task_filters` SET " +
                        "`date` = ?, " +
                        "`status` = ?, " +
                        "`term` = ? " +
                        "WHERE `filter_id` = ?",
                ).apply {
                    // The date is null, so the bound value depends on what the converter returns
                    // for null: a null result binds SQL NULL, and anything else is bound as text.
                    val dateOrdinalStr = relativeDateRangeConverter.objectToString(date)
                    if (dateOrdinalStr == null) {
                        bindNull(1)
                    } else {
                        bindString(1, dateOrdinalStr)
                    }
                    val statusOrdinalStr = taskStatusConverter.objectToString(status)
                    if (statusOrdinalStr == null) {
                        bindNull(2)
                    } else {
                        bindString(2, statusOrdinalStr)
                    }
                    // Unlike date and status, the term string is bound directly with no null
                    // branch.
                    val termOrdinalStr = taskTermConverter.objectToStringInternal(term)
                    bindString(3, termOrdinalStr)

                    bindLong(4, id)
                }.use { it.executeUpdateDelete() }
            } catch (
                @Suppress("TooGenericExceptionCaught") e: Exception,
            ) {
                e.toString()
                logExceptionUseCase.log(e)
            }
        }
    }
}
