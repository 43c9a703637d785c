package com.telravia.mobile.model.accountdata

import com.telravia.graphql_builder.meta.Queryable

/**
 * The account's plan as the licence service reports it: the account [code], whether it is on a
 * trial or the professional plan, and until when the licence runs.
 */
data class AccountData(
    val code: String?,
    val isTrial: Boolean?,
    val isProfessional: Boolean?,
    val lastLicenseDay: String?,
    val leftDays: Int?,
    val filesAllowed: Boolean? = null,
) : Queryable
