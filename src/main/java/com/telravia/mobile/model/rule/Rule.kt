/*
 * Holds a rule's required id and optional name, Parcelable and with a Moshi JSON adapter.
 */
package com.telravia.mobile.model.rule

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Rule(
    override val id: String,
    override val name: String?,
) : AbstractRule, Parcelable
