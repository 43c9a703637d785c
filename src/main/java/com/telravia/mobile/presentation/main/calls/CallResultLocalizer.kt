/*
 * Turns a CallResult into display text by looking up its string resource through App.APPLICATION.
 */
package com.telravia.mobile.presentation.main.calls

import com.telravia.mobile.model.call.CallResult
import com.telravia.mobile.presentation.App

/**
 * As a function type, it can be passed wherever a mapper is expected.
 */
object CallResultLocalizer : (CallResult) -> String {
    override fun invoke(callResult: CallResult): String = App.APPLICATION.getString(callResult.getStringRes())
}
