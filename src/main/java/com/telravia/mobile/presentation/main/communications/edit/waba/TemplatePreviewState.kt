package com.telravia.mobile.presentation.main.communications.edit.waba

import android.os.Parcelable
import com.telravia.mobile.model.mg.template.MGMessageTemplate
import kotlinx.parcelize.Parcelize

/**
 * The preview of the WhatsApp template picked on the send screen; it is kept in the saved state,
 * so a recreated screen shows the same preview.
 */
sealed class TemplatePreviewState : Parcelable {

    /** No template is picked. */
    @Parcelize
    data object Empty : TemplatePreviewState()

    /** The preview of [template] is being built. */
    @Parcelize
    data class Loading(val template: MGMessageTemplate?) : TemplatePreviewState()

    /** The built preview: its text, or the error that kept it from being built. */
    @Parcelize
    data class Data(
        val template: MGMessageTemplate?,
        val content: String?,
        val error: String?,
    ) : TemplatePreviewState()
}
