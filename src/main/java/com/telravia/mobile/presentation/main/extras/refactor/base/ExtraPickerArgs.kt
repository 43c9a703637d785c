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

    /**
     * A picker shown inside its caller's screen (the caller keeps the toolbar): with
     * [shouldHideToolbar] it is nested, so it publishes its choice on every change under
     * [intermediateResultRequestKey] and leaves back/home to its parent. A null [listSelected]
     * starts with nothing selected.
     */
    constructor(
        requestKey: String,
        intermediateResultRequestKey: String?,
        @StringRes fragmentTitle: Int,
        fragmentTitleText: String?,
        listItems: List<Extra>?,
        listSelected: List<Extra>?,
        isMultiSelect: Boolean,
        shouldHideToolbar: Boolean,
    ) : this(
        requestKey = requestKey,
        intermediateResultRequestKey = intermediateResultRequestKey,
        fragmentTitle = fragmentTitle,
        fragmentTitleText = fragmentTitleText,
        listItems = listItems,
        listSelected = listSelected?.toMutableList() ?: mutableListOf(),
        isMultiSelect = isMultiSelect,
        isNested = shouldHideToolbar,
    )

    /**
     * The nested form without a preset selection: [publishAsResult] makes the picker nested, so
     * every change goes out under [intermediateResultRequestKey]; [canSelectMultiple] allows
     * several rows.
     */
    constructor(
        requestKey: String,
        intermediateResultRequestKey: String?,
        @StringRes fragmentTitle: Int,
        canSelectMultiple: Boolean,
        publishAsResult: Boolean,
    ) : this(
        requestKey = requestKey,
        intermediateResultRequestKey = intermediateResultRequestKey,
        fragmentTitle = fragmentTitle,
        isMultiSelect = canSelectMultiple,
        isNested = publishAsResult,
    )

    /**
     * A fixed list [allPayloads] titled [title], with [selectedPayloads] preselected. The search
     * field serves to type a value by hand, so it shows only when [canAddManual]; with
     * [hideSearchWhenEmpty] it is also left out while there is nothing to search.
     */
    constructor(
        requestKey: String,
        @StringRes title: Int,
        allPayloads: List<Extra>,
        selectedPayloads: List<Extra> = mutableListOf(),
        multiSelect: Boolean = false,
        canAddManual: Boolean = false,
        hideSearchWhenEmpty: Boolean = false,
    ) : this(
        requestKey = requestKey,
        fragmentTitle = title,
        listItems = allPayloads,
        listSelected = selectedPayloads.toMutableList(),
        isMultiSelect = multiSelect,
        isSearchable = canAddManual && !(hideSearchWhenEmpty && allPayloads.isEmpty()),
    )

    /**
     * A picker that loads its own rows, titled [title], with [selected] preselected. When
     * [isNullable] the reset action lets the user clear the choice.
     */
    constructor(
        requestKey: String,
        @StringRes title: Int,
        selected: List<Extra>,
        isMultiSelect: Boolean = false,
        isSearchable: Boolean = true,
        isNullable: Boolean = true,
    ) : this(
        requestKey = requestKey,
        fragmentTitle = title,
        listSelected = selected.toMutableList(),
        isMultiSelect = isMultiSelect,
        hasResetMenuAction = isNullable,
        isSearchable = isSearchable,
    )

    /**
     * A picker that loads its own rows, titled [titleRes], with the current choice [data]
     * preselected. [allowTagCreation] offers the search field, where a new entry can be typed.
     */
    constructor(
        requestKey: String,
        data: List<Extra>,
        @StringRes titleRes: Int,
        allowMultiple: Boolean = false,
        allowTagCreation: Boolean = false,
    ) : this(
        requestKey = requestKey,
        fragmentTitle = titleRes,
        listSelected = data.toMutableList(),
        isMultiSelect = allowMultiple,
        isSearchable = allowTagCreation,
    )

    /** The paged form where [selectSeveralItems] lets several rows be picked. */
    constructor(
        requestKey: String,
        @StringRes fragmentTitle: Int,
        listSelected: List<Extra>,
        selectSeveralItems: Boolean,
    ) : this(
        requestKey = requestKey,
        fragmentTitle = fragmentTitle,
        listSelected = listSelected,
        isMultiSelect = selectSeveralItems,
    )

    /**
     * The paged form with [showInlineSearch] offering the search field and [showCreateFromNew]
     * the reset action, which empties the choice to start again.
     */
    constructor(
        requestKey: String,
        @StringRes fragmentTitle: Int,
        listSelected: List<Extra>,
        showCreateFromNew: Boolean,
        showInlineSearch: Boolean,
    ) : this(
        requestKey = requestKey,
        fragmentTitle = fragmentTitle,
        listSelected = listSelected,
        hasResetMenuAction = showCreateFromNew,
        isSearchable = showInlineSearch,
    )

    /**
     * The paged, searchable form where [selectCashFilter] lets several rows be picked and
     * [hideManualAction] leaves out the reset action.
     */
    constructor(
        requestKey: String,
        selectCashFilter: Boolean,
        hideManualAction: Boolean,
        @StringRes fragmentTitle: Int,
        listSelected: List<Extra>,
    ) : this(
        requestKey = requestKey,
        fragmentTitle = fragmentTitle,
        listSelected = listSelected,
        isMultiSelect = selectCashFilter,
        hasResetMenuAction = !hideManualAction,
    )
}
