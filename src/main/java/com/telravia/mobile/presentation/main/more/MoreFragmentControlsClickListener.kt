/*
 * Runs the action picked by the actionId each instance gets when it is built, so the clicked view
 * is never read. Id 0 passes the click to the dev-mode delegate's version handler. Id 1 opens a
 * bottom-sheet menu. Id 2 opens the app's store page, and id 3 opens the privacy policy page. Any
 * other value swaps the notifications screen into the main container.
 */
package com.telravia.mobile.presentation.main.more

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.openApplicationInMarket
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.createViewIntent
import android.view.View
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuVM
import com.telravia.mobile.presentation.main.longpick.refactor.ILongPickItem
import com.telravia.mobile.presentation.main.more.notifications.NotificationsFragment

public class MoreFragmentControlsClickListener(
    private val fragment: MoreFragment,
    private val actionId: Int
) : View.OnClickListener {
    public override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                fragment.model.devModeDelegate.onVersionClick()
            }
            1 -> {
                // The menu has exactly one entry, keyed LOG_OUT, with the sign-out icon and the
                // localized logout label.
                val list = listOf(
                    ILongPickItem.Action(
                        "LOG_OUT",
                        R.drawable.ic_bundle_sign_out,
                        fragment.getString(R.string.logout_profile)
                    )
                )
                val args = BottomSheetMenuVM.Args(list)
                val childFragmentManager = fragment.childFragmentManager
                childFragmentManager.show(CallNavDelegate.newInstance(args))
            }
            2 -> {
                openApplicationInMarket(fragment.requireContext())
            }
            3 -> {
                val vm = fragment.model
                // The use case builds the policy URL from the app flavour, and the result goes out
                // as a view intent.
                fragment.startActivity(createViewIntent(vm.getPrivacyPolicyUrlUseCase.execute(vm.applicationFlavour)))
            }
            else -> {
                fragment.parentFragmentManager.replace(R.id.fcv_main, NotificationsFragment(), null)
            }
        }
    }
}
