package com.telravia.mobile.model.letter

import com.squareup.moshi.JsonClass

/** A letter as the editor holds it: what the CRM previews and sends (the SendLetterInput it takes). */
@JsonClass(generateAdapter = true)
data class SendLetterRequest(
    val senderId: String?,
    val recipient: String?,
    val subject: String?,
    val preheader: String?,
    val text: String?,
    val templateId: String?,
    val orderId: String?,
    val customerId: String?,
    val orderPlateIds: List<String>,
)
