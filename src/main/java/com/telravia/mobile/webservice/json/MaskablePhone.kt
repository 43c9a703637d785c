package com.telravia.mobile.webservice.json

import com.squareup.moshi.JsonQualifier

/** Marks a phone number string that the CRM may send masked. */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MaskablePhone
