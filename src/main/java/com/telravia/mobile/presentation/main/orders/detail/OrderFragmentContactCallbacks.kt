package com.telravia.mobile.presentation.main.orders.detail

import androidx.activity.result.ActivityResultCallback
import com.telravia.mobile.presentation.main.chats.dialog.contract.GetContactContentsContract

/** The contacts permission's answer: the contact picker opens, or the user is sent to the settings. */
internal fun ReadContactsPermissionCallback(fragment: OrderFragment) =
    ActivityResultCallback<Boolean> { OrderFragmentResultCallback(fragment, 0).onActivityResult(it) }

/** The picked contact fills the order's buyer. */
internal fun PickContactCallback(fragment: OrderFragment) =
    ActivityResultCallback<GetContactContentsContract.PhoneContact?> {
        OrderFragmentResultCallback(fragment, 1).onActivityResult(it)
    }
