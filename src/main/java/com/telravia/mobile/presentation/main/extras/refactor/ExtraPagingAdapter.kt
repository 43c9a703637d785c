package com.telravia.mobile.presentation.main.extras.refactor

import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraViewBinder

/**
 * A paged list of entries to act on rather than to pick: one row per [Extra] without a check mark;
 * a tap hands the entry to [onClick].
 */
class ExtraPagingAdapter(onClick: (Extra) -> Unit) : CompositePagingDataAdapter(
    Extra::class.java to SimpleExtraViewBinder(
        false,
        { extra: Extra -> onClick(extra) },
        { _: Extra -> false },
        false,
    )
)
