package com.telravia.mobile.presentation.main.pickers.mg.tags

import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraViewBinder

/**
 * The rows of the tag pickers: the usual Extra row (check box or radio button on the left, checked
 * while [isItemSelected] holds the tag). A tap on a picked tag hands it to [onItemUnselected], a tap
 * on any other tag hands it to [onItemSelected].
 */
class ChatTagExtraViewBinder(
    isMultiSelect: Boolean,
    onItemSelected: (Extra) -> Unit,
    onItemUnselected: (Extra) -> Unit,
    isItemSelected: (Extra) -> Boolean,
) : SimpleExtraViewBinder(
    isMultiSelect,
    { extra: Extra -> if (isItemSelected(extra)) onItemUnselected(extra) else onItemSelected(extra) },
    { extra: Extra -> isItemSelected(extra) },
    false,
)
