package com.telravia.mobile.presentation.main.extras.refactor.simple

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs

/**
 * Connects a host fragment to a picker: opens it with the current selection and writes the picked
 * payloads back through setSelectedList.
 */
internal class SimpleExtraPickerDelegate(
    val fragment: Fragment,
    val requestKey: String,
    @StringRes private val fragmentTitle: Int,
    private val toExtraMap: (Any) -> Any?,
    val getSelectedList: () -> List<Any>?,
    val setSelectedList: (List<Any>?) -> Unit,
    private val pickerBuilder: ((ExtraPickerArgs) -> Fragment) = { SimpleExtraPickerVM.newInstance(it) },
    private val listItems: List<Any>? = null,
    val isMultiSelect: Boolean = false,
    val hasResetMenuAction: Boolean = isMultiSelect,
    private val isSearchable: Boolean = false
) : FragmentResultListener {

    /**
     * The filters' form: [initialList] lists the values (null: the picker built by
     * [creatorPickerVM] loads them), [toExtra] draws a value as a row whose payload is the value
     * ([fromExtra] reads it back), and [onSelected] gets the picked values (null: none). The
     * delegate remembers the last pick and opens the picker with it.
     */
    constructor(
        fragment: Fragment,
        requestKey: String,
        @StringRes selectedNameRes: Int,
        initialList: List<*>? = null,
        toExtra: (Nothing) -> Extra,
        fromExtra: (Extra) -> Any?,
        onSelected: (Nothing?) -> Unit,
        creatorPickerVM: (ExtraPickerArgs) -> Fragment = { SimpleExtraPickerVM.newInstance(it) },
        isSearchable: Boolean = false,
    ) : this(
        fragment, requestKey, selectedNameRes, initialList, toExtra, fromExtra, onSelected, creatorPickerVM,
        isSearchable, arrayOfNulls<List<Any>>(1),
    )

    @Suppress("UNCHECKED_CAST")
    private constructor(
        fragment: Fragment,
        requestKey: String,
        @StringRes selectedNameRes: Int,
        initialList: List<*>?,
        toExtra: (Nothing) -> Extra,
        fromExtra: (Extra) -> Any?,
        onSelected: (Nothing?) -> Unit,
        creatorPickerVM: (ExtraPickerArgs) -> Fragment,
        isSearchable: Boolean,
        lastPicked: Array<List<Any>?>,
    ) : this(
        fragment = fragment,
        requestKey = requestKey,
        fragmentTitle = selectedNameRes,
        toExtraMap = toExtra as (Any) -> Any?,
        getSelectedList = { lastPicked[0] },
        setSelectedList = { picked ->
            // The picked rows' payloads are the values; fromExtra reads a row the same way.
            lastPicked[0] = picked
            (onSelected as (List<Any>?) -> Unit)(picked)
        },
        pickerBuilder = creatorPickerVM,
        listItems = initialList as List<Any>?,
        isSearchable = isSearchable,
    )

    fun launchPicker() = onPick()

    /** Opens the picker with the current selection. */
    fun open() = onPick()

    /**
     * Registers this delegate for the picker's answer again, so the picker opened next answers
     * here even when another listener took the request key meanwhile; the selection is kept.
     */
    fun renew() {
        fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment, this)
    }

    init {
        // The listener is tied to the fragment's lifecycle and is dropped when that lifecycle is
        // destroyed.
        fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment, this)
    }

    fun onClear() {
        setSelectedList(null)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == this.requestKey) {
            with(SimpleExtraPickerVM.Companion) {
                val selectedIds = getResultExtras(result)?.mapNotNull { it.payload }
                // A missing or empty result clears the selection, so "nothing picked" is always
                // null, never an empty list.
                if (!selectedIds.isNullOrEmpty()) setSelectedList(selectedIds)
                else setSelectedList(null)
            }
        }
    }

    fun onPick() {
        val args = ExtraPickerArgs(
            requestKey = requestKey,
            fragmentTitle = fragmentTitle,
            listSelected = getSelectedList()?.map { toExtraMap(it) as Extra }?.toMutableList() ?: mutableListOf(),
            listItems = listItems?.map { toExtraMap(it) as Extra },
            isMultiSelect = isMultiSelect,
            hasResetMenuAction = hasResetMenuAction,
            isSearchable = isSearchable
        )

        val extraPickerFragment = pickerBuilder(args)

        fragment.parentFragmentManager.replace(R.id.fcv_main, extraPickerFragment, null)
    }
}
