package com.telravia.mobile.presentation.main.orders.detail.markingcodes

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.model.order.product.OrderProductMarkingCode
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.markingcode.MarkingCodeVM
import kotlinx.parcelize.Parcelize

/**
 * The marking codes of an order's products, one row a unit. In edit mode a row opens the code's
 * edit screen; what that screen saved replaces the row, and is passed on to the screen that opened
 * this list.
 */
class MarkingCodesVM(
    handle: SavedStateHandle,
) : ViewModel(), FragmentResultGenericListener<MarkingCodesVM.RequestKey> {

    enum class RequestKey { EDIT_MARKING_CODE }

    val args: Args = handle.getOrThrow("args")

    // Kept in the saved state, so codes edited here survive recreation.
    private val _markingCodes = handle.getLiveData(KEY_MARKING_CODES, args.markingCodes)
    val markingCodes: LiveData<List<MarkingCode>> = _markingCodes

    private val _result = MutableLiveData<ResultEvent>()
    val result: LiveData<ResultEvent> = _result

    private val _onResult = MutableLiveData<Bundle>()
    /**
     * Each saved change, for the opener under [Args.requestKey], with all rows under
     * "result.markingCodes": an opener that is not shown gets only the last result.
     */
    val onResult: LiveData<Bundle> = _onResult

    fun onMarkingCodeClick(item: MarkingCode) {
        if (!args.isEditMode) return
        _result.value = ResultEvent.LaunchEvent.NavigateTo(
            EditMarkingCodeFragmentArgs(MarkingCodeVM.Args(item, RequestKey.EDIT_MARKING_CODE.name))
        )
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.EDIT_MARKING_CODE -> {
                val initial = result.getParcelable<MarkingCode>("result.initialMarkingCode") ?: return
                // Null when the code was deleted: the unit stays in the list without a code.
                val updated = result.getParcelable<OrderProductMarkingCode>("result.updatedOrderProductMarkingCode")
                _markingCodes.value = _markingCodes.value.orEmpty().map {
                    if (it == initial) MarkingCode(it.orderProduct, updated, it.internalId) else it
                }
                _onResult.value = result.apply { putParcelableArrayList("result.markingCodes", ArrayList(_markingCodes.value.orEmpty())) }
            }
        }
    }

    @Parcelize
    class Args(
        val markingCodes: List<MarkingCode>,
        val requestKey: String,
        val isEditMode: Boolean,
    ) : Parcelable

    companion object {
        private const val KEY_MARKING_CODES = "state.markingCodes"
    }
}
