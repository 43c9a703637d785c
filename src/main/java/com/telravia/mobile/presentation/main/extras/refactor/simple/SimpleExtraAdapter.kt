package com.telravia.mobile.presentation.main.extras.refactor.simple

import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment

/**
 * The paged list of a picker whose rows are all Extras, drawn by [SimpleExtraViewBinder]: a check
 * box (several may be picked) or a radio button (one) on the left, checked while [isItemSelected]
 * holds; a tap goes to [onItemSelected], which picks or drops the row. The fragment form takes
 * all three from the fragment's model.
 */
open class SimpleExtraAdapter(
    isMultiSelect: Boolean,
    onItemSelected: (Extra) -> Unit,
    isItemSelected: (Extra) -> Boolean,
) : ModelExtraAdapter<Extra>(isMultiSelect, onItemSelected, isItemSelected, { it }) {

    constructor(fragment: ExtraPickerFragment<*>) : this(
        fragment.model.args.isMultiSelect,
        { extra: Extra -> fragment.model.onItemSelected(extra) },
        { extra: Extra -> fragment.model.isItemSelected(extra) },
    )
}
