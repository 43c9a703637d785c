/*
 * Handles two activity results for the order screen, chosen by classId: 0 treats the result as a
 * permission grant and any other value treats it as a picked phone contact. A grant launches the
 * contact picker, and a denial shows a dialog that offers to open settings through intentLauncher.
 */
package com.telravia.mobile.presentation.main.orders.detail

import androidx.activity.result.ActivityResultCallback
import com.telravia.core.android.showOpenSettingsDialog
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.chats.dialog.contract.GetContactContentsContract

internal class OrderFragmentResultCallback(
    private val fragment: OrderFragment,
    private val classId: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(isGrantedOrContact: Any?) {
        when (classId) {
            0 -> {
                // The unchecked cast throws if a classId 0 callback gets anything but a Boolean,
                // so that id must only be used for a permission request.
                if (isGrantedOrContact as Boolean) {
                    fragment.pickContactContentsLauncher.launch("ACTION_PICK_CONTACT")
                } else {
                    fragment.showOpenSettingsDialog(
                        R.string.permission_contacts_rationale,
                        fragment.intentLauncher,
                        null
                    )
                }
            }

            else -> {
                (isGrantedOrContact as GetContactContentsContract.PhoneContact?)?.let {
                    fragment.model.customerDelegate.onResultContactPicker(it)
                }
            }
        }
    }
}
