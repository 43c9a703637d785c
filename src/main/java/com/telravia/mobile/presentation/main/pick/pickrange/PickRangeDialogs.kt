package com.telravia.mobile.presentation.main.pick.pickrange

import androidx.core.os.bundleOf

/**
 * The range dialog over [args]: it edits [PickRangeArgs.range] under the header
 * [PickRangeArgs.headerTextRes] and sends the edited copy back under [PickRangeArgs.requestKey]
 * ("KEY_RESULT"), as the product filter's price and balance ranges open it.
 */
fun PickRangeDialogFragment.Companion.newInstance(args: PickRangeArgs): PickRangeDialogFragment<PickRange> =
    PickRangeDialogFragment<PickRange>().apply { arguments = bundleOf("args" to args) }
