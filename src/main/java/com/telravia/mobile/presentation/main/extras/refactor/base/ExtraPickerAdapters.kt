package com.telravia.mobile.presentation.main.extras.refactor.base

import androidx.paging.PagingDataAdapter
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraViewBinder

/**
 * The usual list of a picker: one row per Extra, a check box (several may be picked) or a radio
 * button (one) on the left, checked while the model holds the row as selected; a tap picks or
 * drops the row through the model.
 */
fun ExtraPickerFragment<*>.createListAdapter(): PagingDataAdapter<Any, *> =
    CompositePagingDataAdapter(
        Extra::class.java to SimpleExtraViewBinder(
            model.args.isMultiSelect,
            { extra: Extra -> model.onItemSelected(extra) },
            { extra: Extra -> model.isItemSelected(extra) },
            false,
        )
    )
