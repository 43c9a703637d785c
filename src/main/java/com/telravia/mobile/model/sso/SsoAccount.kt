package com.telravia.mobile.model.sso

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A CRM account the signed-in sign-in service user can enter: its id there ([uid]), its host, the
 * product it runs ([vendor]) and whether it is active.
 */
@Parcelize
data class SsoAccount(
    val uid: String,
    val name: String?,
    val host: String,
    val vendor: String?,
    val active: Boolean,
) : Parcelable
