package com.telravia.mobile.presentation.login.login.signin

import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet

/**
 * Shows AccountHelpFragment over the CRM address screen; its close button pops the sheet's only
 * screen, which closes the sheet.
 */
class AccountHelpBottomSheet : BaseWrappingBottomSheet() {

    override val requestKey = "AccountHelpRequestKey"

    override val isCancelableOnTouchOutside = true

    override val isHideable = true

    override val useContentHeight = true

    override fun createBottomSheetFragment(): Fragment = AccountHelpFragment()
}
