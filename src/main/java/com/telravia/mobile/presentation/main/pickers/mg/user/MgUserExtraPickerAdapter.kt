package com.telravia.mobile.presentation.main.pickers.mg.user

import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraAdapter

/**
 * The chat users of the MG user picker, one Extra row each (MgUserPickerVM makes them), picked
 * and drawn as selected through the given callbacks.
 */
class MgUserExtraPickerAdapter(
    onItemSelected: (Extra) -> Unit,
    isItemSelected: (Extra) -> Boolean,
    isMultiSelect: Boolean,
) : SimpleExtraAdapter(isMultiSelect, onItemSelected, isItemSelected)
