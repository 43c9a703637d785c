package com.telravia.mobile.presentation.main.chats.bottom

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import kotlinx.parcelize.Parcelize

/**
 * The order screen in a bottom sheet over a chat: a chat customer's new order (kept as a draft
 * until saved) or an order of theirs. It answers the chat with a [Result] under the request key of
 * the order's args.
 */
class OrderBottomSheet : BaseWrappingBottomSheet() {

    private val args: OrderVM.Args by lazy {
        requireNotNull(requireArguments().getParcelable(KEY_ARGS)) { "Value for key '$KEY_ARGS' is missing" }
    }

    override val requestKey: String by lazy { args.requestKey }

    override fun createBottomSheetFragment(): Fragment =
        OrderFragment().apply { arguments = bundleOf(KEY_ARGS to args) }

    override val isHideable = false
    override val isCancelableOnTouchOutside = false
    override val exandFullHeight = true

    /** What the sheet tells the chat when it closes. */
    sealed class Result : Parcelable {
        @Parcelize
        data class DraftSaved(val draft: Order.Set1) : Result()

        @Parcelize
        object DraftDeleted : Result()

        @Parcelize
        data class OrderCreatedFromDraft(val order: Order.Set1) : Result()

        @Parcelize
        data class OrderSaved(val order: Order.Set1) : Result()
    }

    companion object {
        private const val KEY_ARGS = "KEY_ARGS_ORDER_VM"
        private const val RESULT_KEY = "RESULT_KEY"

        fun resultToBundle(result: Result): Bundle = bundleOf(RESULT_KEY to result)
    }
}
