package com.telravia.mobile.presentation.main.extras.refactor.custom.subscriptions

import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment
import com.telravia.mobile.presentation.main.extras.refactor.header.ExtraHeader
import com.telravia.mobile.presentation.main.extras.refactor.header.ExtraHeaderViewBinder
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraViewBinder

/**
 * The subscriptions picker's list: the "subscribed" and "unsubscribed" section headers, each
 * followed by every subscription as a row picked through [fragment]'s model (a check box when
 * several may be picked).
 */
class SubscriptionsPickerPagingAdapter(fragment: ExtraPickerFragment<*>) : CompositePagingDataAdapter(
    Extra::class.java to SimpleExtraViewBinder(
        fragment.model.args.isMultiSelect,
        { extra: Extra -> fragment.model.onItemSelected(extra) },
        { extra: Extra -> fragment.model.isItemSelected(extra) },
        false,
    ),
    ExtraHeader::class.java to ExtraHeaderViewBinder,
)
