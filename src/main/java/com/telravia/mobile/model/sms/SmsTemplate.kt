package com.telravia.mobile.model.sms

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * An SMS template of the account: its [text] may hold placeholders the CRM fills in when sending.
 */
@Parcelize
data class SmsTemplate(
    val id: String,
    val name: String?,
    val text: String?,
) : Queryable, Parcelable
