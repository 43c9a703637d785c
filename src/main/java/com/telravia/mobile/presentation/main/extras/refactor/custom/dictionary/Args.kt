package com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary

import android.os.Parcelable
import androidx.annotation.StringRes
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the custom dictionary picker (CustomDictionaryPickerVM): the elements of
 * [customField]'s dictionary are listed, [selectedExtras] are picked at the start, and several may
 * be picked when [isMultiselectEnabled].
 */
@Parcelize
class Args(
    val customField: CustomField.Set1,
    override val requestKey: String,
    @StringRes val titleRes: Int,
    val selectedExtras: MutableList<Extra>,
    override val payload: Parcelable?,
    val isMultiselectEnabled: Boolean,
) : ExtraPickerArgs(
    requestKey = requestKey,
    fragmentTitle = titleRes,
    listSelected = selectedExtras,
    isMultiSelect = isMultiselectEnabled,
    payload = payload,
)
