package com.telravia.mobile.presentation.app.model

import com.telravia.mobile.databinding.ViewTagSmallBinding
import com.telravia.mobile.model.order.Status

/** Shows [status] in the small tag chip: its group's colours and icon, and its name (the Java facade's binder). */
fun ViewTagSmallBinding.bind(status: Status.Set1) = StatusKt.bind(this, status)
