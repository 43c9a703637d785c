/*
 * Opens the call detail screen for a Set3 call. It builds a CallFragment whose arguments carry the
 * call's id and type as CallVM.Args, then shows it in fcv_main.
 */
package com.telravia.mobile.presentation.main.calls

import com.telravia.mobile.presentation.app.utils.replace
import androidx.core.os.bundleOf
import com.telravia.mobile.R
import com.telravia.mobile.model.call.TelephonyCall
import com.telravia.mobile.presentation.main.calls.detail.CallFragment
import com.telravia.mobile.presentation.main.calls.detail.CallVM

internal class CallsCall3Opener(
    private val fragment: CallsFragment,
) : (TelephonyCall.Set3) -> Unit {

    override fun invoke(call: TelephonyCall.Set3) {
        val callFragment = CallFragment()
        callFragment.arguments = bundleOf(
            "KEY_ARGS_CALL_VM" to CallVM.Args(
                call.id,
                call.type,
            ),
        )
        // This goes through the list screen's parent fragment manager, the same one CallsFragment
        // uses to show the filter screen.
        fragment.parentFragmentManager.replace(R.id.fcv_main, callFragment, null)
    }
}
