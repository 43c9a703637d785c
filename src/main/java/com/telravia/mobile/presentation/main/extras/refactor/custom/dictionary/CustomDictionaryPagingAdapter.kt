package com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary

import com.telravia.mobile.model.customfield.CustomDictionaryElement
import com.telravia.mobile.presentation.main.extras.refactor.simple.ModelExtraAdapter
import com.telravia.mobile.presentation.main.extras.toExtra

/**
 * The elements of a custom dictionary, each shown and picked as its Extra row; the choice is
 * [model]'s (one element or several, as the field allows).
 */
class CustomDictionaryPagingAdapter(model: CustomDictionaryPickerVM) : ModelExtraAdapter<CustomDictionaryElement>(
    model.args.isMultiSelect,
    model::onItemSelected,
    model::isItemSelected,
    { it.toExtra() },
)
