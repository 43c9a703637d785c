package com.telravia.mobile.data.webservice.json

import com.google.android.gms.internal.mlkit_vision_barcode.zzls
import com.telravia.mobile.model.other.TagColorCode
import com.telravia.mobile.webservice.json.CustomerTagQualifier
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object CustomerTagColorAdapter
    : zzls() {
    
    // Unlike the chat adapter there is no fallback: an unknown or null name decodes to null.
    @FromJson
    @CustomerTagQualifier
    fun fromJson(colorName: String?)
            : TagColorCode? = TagColorCode.values().firstOrNull { it.colorName.equals(colorName, ignoreCase = true) }
    
    @ToJson
    fun toJson(@CustomerTagQualifier tag: TagColorCode?)
            : String? = tag?.colorName
    
}
