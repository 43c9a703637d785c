package com.telravia.mobile.data.webservice.graphql.mutation

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.accountdata.AccountData
import com.squareup.moshi.JsonClass

/**
 * Asks the CRM to move the account to the Pro plan. The CRM decides: the answer holds the account
 * data as it stands afterwards.
 */
class SwitchTariffToProMutation : MutationReflect<SwitchTariffToProMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("switchTariffToPro").build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val switchTariffToPro: Payload) : Queryable

    @JsonClass(generateAdapter = true)
    class Payload(val accountData: AccountData) : Queryable
}
