package com.telravia.mobile.model.sender

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The CRM's check of an email sender: one entry per check (DKIM, double opt-in, role address,
 * sender address, the CRM's web domain, the site's domain, SPF, SPF with DKIM); a check that did
 * not run is null.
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
) : Queryable, Parcelable

/** One check of a sender: its [title], how many addresses it concerns, what it means and the CRM's [comment]. */
@Parcelize
data class SenderCheckResultEntry(
    val title: String?,
    val count: Int,
    val description: String?,
    val comment: String?,
) : Queryable, Parcelable {

    /** Nothing to show: no address concerned. */
    val isEmpty: Boolean get() = count == 0
}
