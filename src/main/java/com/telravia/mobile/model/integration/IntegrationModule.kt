/*
 * Carries an installed module between Android components with hand-written parceling.
 * writeToParcel puts code, name and the configuration list in that order, and CREATOR reads them
 * back in the same order, so the two must change together.
 */
package com.telravia.mobile.model.integration

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.integration.configurations.IntegrationConfiguration
import com.telravia.mobile.model.integration.configurations.IntegrationDeliveryConfiguration
import com.telravia.mobile.model.integration.configurations.IntegrationPaymentConfiguration

/**
 * An integration module (delivery or payment service) installed in the account.
 */
data class IntegrationModule(
    val code: String,
    val name: String?,
    @QueryTypes(
        QueryType(IntegrationDeliveryConfiguration::class, "IntegrationDeliveryConfiguration"),
        QueryType(IntegrationPaymentConfiguration::class, "IntegrationPaymentConfiguration"),
    )
    val integrationConfigurations: List<IntegrationConfiguration>?,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        // writeValue writes the list and each Parcelable configuration in it with its class name,
        // so createFromParcel can rebuild them through a class loader.
        parcel.writeValue(integrationConfigurations)
    }

    override fun describeContents(): Int = 0

    /** A module as a history entry's API key names it: its code only. */
    data class Short(
        val code: String,
    ) : Queryable

    companion object CREATOR : Parcelable.Creator<IntegrationModule> {
        /**
         * The cast is unchecked because readValue returns a plain list; the element types rest on
         * what writeToParcel wrote.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): IntegrationModule = IntegrationModule(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readValue(IntegrationModule::class.java.classLoader) as List<IntegrationConfiguration>?,
        )

        override fun newArray(size: Int): Array<IntegrationModule?> = arrayOfNulls(size)
    }
}
