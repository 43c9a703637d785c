package com.telravia.mobile.presentation.main.extras.refactor.simple

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.R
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
                val selectedIds = getResultExtras(result)?.map { it.payload }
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
            initialSelectedIds = getSelectedList()?.map { toExtraMap(it) }?.toMutableList() ?: mutableListOf(),
            listItems = listItems?.map { toExtraMap(it) },
            isMultiSelect = isMultiSelect,
            hasResetMenuAction = hasResetMenuAction,
            isSearchable = isSearchable
        )

        val extraPickerFragment = pickerBuilder(args)

        fragment.parentFragmentManager.replace(R.id.fcv_main, extraPickerFragment, null)
    }
}
