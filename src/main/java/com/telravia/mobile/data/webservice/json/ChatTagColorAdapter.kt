/*
 * Moshi adapter for colour names marked with ChatTagQualifier, matching each TagColorCode's
 * colorName ignoring case and writing colorName back.
 */
package com.telravia.mobile.data.webservice.json

import com.telravia.mobile.model.other.TagColorCode
import com.telravia.mobile.webservice.json.ChatTagQualifier
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ChatTagColorAdapter
{
    
    // A null or unmatched name yields TagColorCode.default, so a chat tag never decodes to null.
    @FromJson
    @ChatTagQualifier
    fun fromJson(colorName: String?)
            : TagColorCode = TagColorCode.values().firstOrNull { it.colorName.equals(colorName, ignoreCase = true) } ?: TagColorCode.default
    
    @ToJson
    fun toJson(@ChatTagQualifier tag: TagColorCode?)
            : String? = tag?.colorName
    
}
