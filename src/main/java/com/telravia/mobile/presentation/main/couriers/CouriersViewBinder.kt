package com.telravia.mobile.presentation.main.couriers

import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraViewBinder

/** A courier row of the courier picker (its name); a tap hands the courier's row to [onItemClickListener]. */
class CouriersViewBinder(onItemClickListener: (Extra) -> Unit) :
    SimpleExtraViewBinder(false, onItemClickListener, { _: Extra -> false }, false)
