package com.telravia.mobile.webservice.json

import com.squareup.moshi.JsonQualifier

/** Marks a customer tag's colour, which the CRM sends by name. */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomerTagQualifier
