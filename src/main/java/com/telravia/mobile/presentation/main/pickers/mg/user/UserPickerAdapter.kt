package com.telravia.mobile.presentation.main.pickers.mg.user

import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.ModelExtraAdapter
import com.telravia.mobile.presentation.main.pickers.toExtra

/**
 * The chat users (managers) of the user picker. Each user is shown and picked as its Extra row
 * (ChatUser.toExtra), so [onItemSelected] and [isItemSelected] work on the picker's selection.
 */
class UserPickerAdapter(
    onItemSelected: (Extra) -> Unit,
    isItemSelected: (Extra) -> Boolean,
    isMultiSelect: Boolean,
) : ModelExtraAdapter<ChatUser>(isMultiSelect, onItemSelected, isItemSelected, { it.toExtra() })
