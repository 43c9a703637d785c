package com.telravia.mobile.presentation.main.filterfields

import com.arellomobile.mvp.MvpView
import com.telravia.mobile.model.FilterWCustomFields
import com.telravia.mobile.presentation.main.base.settings.FilterFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeArgs
import com.telravia.mobile.presentation.main.previewfields.models.ListableField

/**
 * A filter screen whose fields are built from the user's field settings (DynamicFilterFragment):
 * the presenter hands it the fields to show, the filter's values and the pickers to open.
 */
interface ViewStateWDynamicFilter : MvpView {
    /** Replaces the shown fields with [filterFields], in their order. */
    fun buildFilters(filterFields: List<ListableField>)

    /** Writes the values of [filter] into the fields built by buildFilters. */
    fun setFilterFullData(filter: FilterWCustomFields, filterFields: List<ListableField>)

    /** The field settings of the owner are loaded; the screen answers with the presenter's onSettingsReady. */
    fun settingsAreReady(settingsResult: Pair<FilterFieldsOwnerPresentation, FilterWCustomFields>)

    /** Opens the yes/no picker of the boolean custom field [code]. */
    fun showBoolean(code: String, list: List<Extra>)

    fun pickCustomFieldDictionaryElement(args: Args)

    fun pickRange(args: PickRangeArgs)

    fun pickCurrencyRange(args: PickRangeArgs)
}
