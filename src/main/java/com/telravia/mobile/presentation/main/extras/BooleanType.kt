package com.telravia.mobile.presentation.main.extras

import com.telravia.mobile.R
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.main.extras.refactor.Extra

/**
 * A value of a yes/no field as the pickers list it: [code] is the stored value ("true" or
 * "false"), [name] its label.
 */
data class BooleanType(val code: String) {
    val name: String
        get() = App.getAppString(if (code.toBoolean()) R.string.yes else R.string.no)
}

/** A yes/no row: the stored value is the id. */
fun BooleanType.toExtra(): Extra = Extra(id = code, title = name)
