package com.telravia.mobile.data.webservice.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.telravia.mobile.webservice.json.MaskablePhone

/**
 * A [MaskablePhone] number as the CRM sends it: the full number, or the masked one it sends a user
 * who may not see phones. It is kept as it came (the screens decide what a masked phone allows).
 */
object MaskablePhoneAdapter {

    @FromJson
    @MaskablePhone
    fun fromJson(phone: String?): String? = phone

    @ToJson
    fun toJson(@MaskablePhone phone: String?): String? = phone
}
