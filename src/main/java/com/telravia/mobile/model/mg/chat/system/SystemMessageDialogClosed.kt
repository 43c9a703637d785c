package com.telravia.mobile.model.mg.chat.system

import android.os.Parcelable
import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.Dialog
import kotlinx.parcelize.Parcelize

/**
 * What a system message about a closed dialog tells: the dialog and why it was closed.
 */
@GqlFragment(onType = "SystemMessageDialogClosed")
@Parcelize
data class SystemMessageDialogClosed(
    val dialog: Dialog?,
    val reason: String?,
) : Queryable, Parcelable
