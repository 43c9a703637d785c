package com.telravia.mobile.presentation.main.orders.detail.markingcodes

import com.telravia.mobile.presentation.main.orders.detail.markingcodes.markingcode.MarkingCodeVM

/** What the marking-code edit screen opens with: the code to edit and where its result goes. */
data class EditMarkingCodeFragmentArgs(val args: MarkingCodeVM.Args)
