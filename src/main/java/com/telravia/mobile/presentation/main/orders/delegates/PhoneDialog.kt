package com.telravia.mobile.presentation.main.orders.delegates

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.longpick.refactor.ILongPickItem

/**
 * The order's phone numbers to call from the list's menu (its phone and additional phone). A pick
 * answers the opener as the menu's CLICK_CALL action, with the number as the action's payload.
 */
class PhoneDialog() : DialogFragment() {

    constructor(number: List<String?>) : this() {
        arguments = bundleOf(KEY_NUMBERS to ArrayList(number.filterNotNull()))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val numbers = requireArguments().getStringArrayList(KEY_NUMBERS).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setItems(numbers.toTypedArray()) { _, which ->
                val requestKey = OrderBottomSheetMenuDelegate.RequestKey.CLICK_CALL.name
                val action = ILongPickItem.Action(
                    requestKey = requestKey,
                    iconResId = R.drawable.ic_phone,
                    title = numbers[which],
                    payloadString = numbers[which],
                )
                parentFragmentManager.setFragmentResult(requestKey, bundleOf(requestKey to action))
            }
            .create()
    }

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

    companion object {
        private const val KEY_NUMBERS = "numbers"
        private const val TAG = "PHONE_DIALOG"
    }
}
