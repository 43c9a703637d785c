package com.telravia.mobile.presentation.main.chats.dialog

import com.telravia.mobile.R

// What the header menu of the chat dialog offers, read from the menu options the model computes
// (the ids of the rows it allows; null before the chat has loaded, when nothing is offered).

val List<Int>?.hasCloseDialogAccess: Boolean
    get() = this?.contains(R.id.cl_close_dialog) == true

val List<Int>?.hasTransferDialogAccess: Boolean
    get() = this?.contains(R.id.cl_transfer_dialog) == true

val List<Int>?.hasSearchDialogAccess: Boolean
    get() = this?.contains(R.id.cl_search_dialog) == true

/** Creating an order, or opening the pending order or the draft: one order entry at most. */
val List<Int>?.hasCreateOrderAccess: Boolean
    get() = this?.any { it == R.id.cl_create_order || it == R.id.cl_open_order || it == R.id.cl_open_order_draft } == true

val List<Int>?.canAddTag: Boolean
    get() = this?.contains(R.id.tvAddTag) == true
