/*
 * Declares two queries on the same customFields field with the same optional
 * CustomFieldListFilter. One reads the full CustomField.Set1 entries, and the other reads only
 * each field's dictionaryElements. Both build the query with identical code, so choosing between
 * them chooses only the Result class handed to QueryReflect.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.CustomFieldListFilterDto
import com.telravia.mobile.model.customfield.CustomDictionaryElement
import com.telravia.mobile.model.customfield.CustomField

/** The account's custom fields that [filter] matches. */
class CustomFieldsQuery(filter: CustomFieldListFilterDto?) : QueryReflect<CustomFieldsQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("customFields").apply { filter("CustomFieldListFilter", filter) }.build()
    }, 0),
) {
    // A null customFields list parses to null.
    @JsonClass(generateAdapter = true)
    class Result(val customFields: List<CustomField.Set1>?) : Queryable
}

/** The dictionary elements of the custom fields that [filter] matches (a dictionary field's code). */
class CustomDictionaryElementsQuery(filter: CustomFieldListFilterDto?) : QueryReflect<CustomDictionaryElementsQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * Same field and filter as CustomFieldsQuery; only the result shape differs.
         */
        this += Field.Builder("customFields").apply { filter("CustomFieldListFilter", filter) }.build()
    }, 0),
) {
    // Reuses the key customFields, so each JSON entry is read as a DictionaryField.
    @JsonClass(generateAdapter = true)
    class Result(val customFields: List<DictionaryField>?) : Queryable

    // Keeps only dictionaryElements; the adapter skips any other keys of each entry.
    @JsonClass(generateAdapter = true)
    class DictionaryField(val dictionaryElements: List<CustomDictionaryElement>?) : Queryable
}
