package com.telravia.mobile.model.integration

import com.telravia.graphql_builder.meta.Queryable

/**
 * An API key of the account, as a history entry names the key that made a change: the
 * [integrationModules] that use it and its [comment].
 */
data class ApiKey(
    val comment: String?,
    val integrationModules: List<IntegrationModule.Short>?,
) : Queryable
