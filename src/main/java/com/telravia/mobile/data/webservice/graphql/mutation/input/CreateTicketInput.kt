package com.telravia.mobile.data.webservice.graphql.mutation.input

import com.squareup.moshi.JsonClass

/**
 * A new support ticket: its subject (with the optional additional subject), the reason's id and
 * the first message. [activateSupportAccount] lets support sign in to the account; [updatePRM]
 * asks support to update the account's plan record;
 * [sendConsultantInfo] asks for a consultant's contact.
 */
@JsonClass(generateAdapter = true)
class CreateTicketInput(
    val activateSupportAccount: Boolean,
    val additionalSubject: String?,
    val subject: String?,
    val reasonId: String?,
    val message: String,
    val updatePRM: Boolean? = null,
    val sendConsultantInfo: Boolean? = null,
)
