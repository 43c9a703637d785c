package com.telravia.mobile.presentation.main.extras.refactor.base

import android.os.Parcelable
import androidx.annotation.StringRes
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import kotlinx.parcelize.Parcelize

/**
 * Arguments of every paged picker (ExtraPickerFragment / ExtraPickerVM), stored under "args".
 * [requestKey] receives the final result when the picker closes; [intermediateResultRequestKey],
 * when set, receives every change while it is open (nested pickers). [listItems] is the fixed
 * list of a simple picker, null where the picker pages its items itself. [listSelected] holds
 * the current selection (a mutable list: the VM changes it in place; subclasses may narrow
 * its declared type). The title is [fragmentTitleText]
 * when set, else the string [fragmentTitle]. [payload] is handed back with the result.
 * The parcel layout is the one ExtraType$Creator (id 28) reads.
 */
@Parcelize
open class ExtraPickerArgs(
    open val requestKey: String,
    open val intermediateResultRequestKey: String? = null,
    @StringRes open val fragmentTitle: Int,
    open val fragmentTitleText: String? = null,
    open val listItems: List<Extra>? = null,
    open val listSelected: List<Extra> = mutableListOf(),
    open val isMultiSelect: Boolean = false,
    open val hasResetMenuAction: Boolean = false,
    open val isSearchable: Boolean = true,
    open val isNested: Boolean = false,
    open val payload: Parcelable? = null,
) : Parcelable {

    /**
     * The simple picker's form: a fixed [dataSet] titled [title] (else the string [titleRes]),
     * with [currentDataSet] preselected. [isSelectAll] picks several items at once; [canCreateNew]
     * offers the search field to find or type an entry; [preventEmptyList] hides the reset action
     * so the selection can't be emptied. [source] comes back with the result as its payload.
     */
    constructor(
        requestKey: String,
        @StringRes titleRes: Int,
        title: String? = null,
        dataSet: List<Extra>,
        currentDataSet: MutableList<Extra> = mutableListOf(),
        isSelectAll: Boolean = false,
        canCreateNew: Boolean,
        preventEmptyList: Boolean = true,
        source: Parcelable? = null,
    ) : this(
        requestKey = requestKey,
        fragmentTitle = titleRes,
        fragmentTitleText = title,
        listItems = dataSet,
        listSelected = currentDataSet,
        isMultiSelect = isSelectAll,
        hasResetMenuAction = !preventEmptyList,
        isSearchable = canCreateNew,
        payload = source,
    )
}
