package com.telravia.mobile.model.rule

import com.telravia.graphql_builder.meta.Queryable

/**
 * A rule of the account (trigger or marketing rule) by id and name.
 */
interface AbstractRule : Queryable {
    val id: String
    val name: String?
}
