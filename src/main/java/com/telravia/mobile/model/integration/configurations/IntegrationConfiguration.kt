package com.telravia.mobile.model.integration.configurations

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * A configuration of an integration module: of a delivery service or of a payment service.
 */
interface IntegrationConfiguration : Queryable, Parcelable
