package com.telravia.mobile.model.sender

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * Why letters from a sender address may not be delivered: one entry per check the CRM runs
 * (DKIM, double opt-in, role address, ...); an entry with nothing found is empty.
 */
@Parcelize
data class SenderCheckResult(
    val dkim: SenderCheckResultEntry?,
    val doi: SenderCheckResultEntry?,
    val noRole: SenderCheckResultEntry?,
    val notSenderEmail: SenderCheckResultEntry?,
    val telraviaWeb: SenderCheckResultEntry?,
    val siteDomain: SenderCheckResultEntry?,
    val spf: SenderCheckResultEntry?,
    val spfAndDkim: SenderCheckResultEntry?,
) : Queryable, Parcelable {

    /** True when some check found a problem. */
    fun hasProblems(): Boolean =
        listOfNotNull(dkim, doi, noRole, notSenderEmail, telraviaWeb, siteDomain, spf, spfAndDkim).any { !it.isEmpty }
}

/** One check of a sender: its [title], how many problems it found ([count]), what it means and the CRM's HTML [comment]. */
@Parcelize
data class SenderCheckResultEntry(
    val title: String?,
    val count: Int,
    val description: String?,
    val comment: String?,
) : Queryable, Parcelable {

    /** Nothing found by this check. */
    val isEmpty: Boolean
        get() = count == 0
}
