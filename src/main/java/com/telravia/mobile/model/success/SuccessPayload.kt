package com.telravia.mobile.model.success

import com.telravia.graphql_builder.meta.Queryable

/**
 * The answer of a mutation that reports only whether it was done.
 */
data class SuccessPayload(
    val success: Boolean,
) : Queryable
