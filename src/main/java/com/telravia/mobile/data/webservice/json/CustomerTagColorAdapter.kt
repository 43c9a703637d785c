/*
 * Moshi adapter for colour names marked with CustomerTagQualifier, matching TagColorCode by
 * colorName ignoring case and writing colorName back.
 */
package com.telravia.mobile.data.webservice.json

import com.telravia.mobile.model.other.TagColorCode
import com.telravia.mobile.webservice.json.CustomerTagQualifier
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object CustomerTagColorAdapter
{
    
    // A null or unknown name decodes to null rather than to a default colour.
    @FromJson
    @CustomerTagQualifier
    fun fromJson(colorName: String?)
            : TagColorCode? = TagColorCode.values().firstOrNull { it.colorName.equals(colorName, ignoreCase = true) }
    
    @ToJson
    fun toJson(@CustomerTagQualifier tag: TagColorCode?)
            : String? = tag?.colorName
    
}
