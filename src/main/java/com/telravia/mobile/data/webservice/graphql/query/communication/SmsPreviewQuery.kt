package com.telravia.mobile.data.webservice.graphql.query.communication

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.sms.SmsPreview

/** The SMS as the CRM will send it, the order's and customer's data filled in. */
class SmsPreviewQuery(input: SmsInput) : QueryReflect<SmsPreviewQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("smsPreview").apply { input("SmsInput!", input) }.build()
    }, 0),
) {
    @JsonClass(generateAdapter = true)
    class Result(val smsPreview: SmsPreview) : Queryable
}
