package com.telravia.mobile.model.success

import com.telravia.graphql_builder.meta.Queryable

/**
 * The answer of a mutation that reports only whether it was done, and why not when the CRM says.
 */
data class SuccessPayload(
    val success: Boolean,
    val message: String? = null,
) : Queryable
