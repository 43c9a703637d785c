package com.telravia.mobile.presentation.main.customerscorporate.detail.company

/** Told which requisite input lost focus and the text it holds then. */
fun interface BaseOnFocusListener {
    fun onFocusLost(field: TelraviaBaseEnum, text: String?)
}
