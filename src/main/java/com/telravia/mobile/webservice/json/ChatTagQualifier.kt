package com.telravia.mobile.webservice.json

import com.squareup.moshi.JsonQualifier

/** Marks a chat tag's colour, which the chat gateway sends by name. */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ChatTagQualifier
