package com.telravia.mobile.presentation.main.calls.filter

import com.telravia.mobile.model.call.CallResult
import com.telravia.mobile.model.call.CallType
import com.telravia.mobile.model.filter.CallFilter
import com.telravia.mobile.model.filter.TimeRange
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerDelegate
import com.telravia.mobile.presentation.main.extras.toExtra

// The callbacks the call filter hands to its pickers. Each change goes to the view model as a copy
// of the filter being edited (or of the default filter when there is none yet).

private fun CallFilterFragment.updateFilter(change: CallFilter.() -> CallFilter) {
    model.updateFilter((model.currentFilter ?: CallFilterVM.DEFAULT_FILTER).change())
}

/** A manager as the manager picker lists it. */
object CallFilterManagerToExtra : (User.Set1) -> Extra {
    override fun invoke(user: User.Set1): Extra = user.toExtra()
}

/** The manager a picked row stands for. */
class CallFilterExtraToManager(private val fragment: CallFilterFragment) : (Extra) -> User.Set1 {
    override fun invoke(extra: Extra): User.Set1 = extra.payload as User.Set1
}

/** The picked managers (none: every manager). */
class CallFilterManagersPicked(private val fragment: CallFilterFragment) : (List<User.Set1>?) -> Unit {
    override fun invoke(managers: List<User.Set1>?) = fragment.updateFilter { copy(manager = managers) }
}

/** Clearing the managers field clears the picked managers. */
internal class CallFilterManagersClear(private val delegate: SimpleExtraPickerDelegate) : () -> Unit {
    override fun invoke() = delegate.onClear()
}

/** Clearing the date field clears the date range. */
class CallFilterDateClear(private val fragment: CallFilterFragment) : () -> Unit {
    override fun invoke() = fragment.updateFilter { copy(date = null) }
}

/** A picked row's value, by [classId]: 1 is a call result, 2 a call type and 3 a site. */
class CallFilterExtraPayload(private val fragment: CallFilterFragment, private val classId: Int) : (Extra) -> Any? {
    override fun invoke(extra: Extra): Any? = when (classId) {
        1 -> extra.payload as CallResult
        2 -> extra.payload as CallType
        else -> extra.payload as Site
    }
}

/** The picked sites (none: every site). */
class CallFilterSitesPicked(private val fragment: CallFilterFragment) : (List<Site>?) -> Unit {
    override fun invoke(sites: List<Site>?) = fragment.updateFilter { copy(site = sites) }
}

/** The picked call type; the filter holds one, the first picked. */
class CallFilterCallTypePicked(private val fragment: CallFilterFragment) : (List<CallType>?) -> Unit {
    override fun invoke(types: List<CallType>?) = fragment.updateFilter { copy(type = types?.firstOrNull()) }
}

/** The picked call results (none: every result). */
class CallFilterResultsPicked(private val fragment: CallFilterFragment) : (List<CallResult>?) -> Unit {
    override fun invoke(results: List<CallResult>?) = fragment.updateFilter { copy(results = results) }
}

/**
 * The picked duration range, kept in seconds (the range's times count minutes and seconds); a
 * cleared range (null) clears both bounds.
 */
class CallFilterDurationPicked(private val fragment: CallFilterFragment) : (TimeRange?) -> Unit {
    override fun invoke(range: TimeRange?) = fragment.updateFilter {
        copy(durationFrom = range?.timeFrom?.toSecondOfDay(), durationTo = range?.timeTo?.toSecondOfDay())
    }
}
