/*
 * Opens the locked-feature dialog for one feature. The domain feature type is turned into the
 * matching LockedFeatureVM constant, and that constant and the caller's request key are packed
 * into an Args value under the "args" bundle key. The dialog is then shown on the given child
 * fragment manager, so it is tied to the calling fragment.
 */
package com.telravia.mobile.presentation.impl

import com.telravia.mobile.presentation.app.utils.show
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.telravia.mobile.domain.ILockedFeatures
import com.telravia.mobile.presentation.main.onboarding.LockedFeatureDialogFragment
import com.telravia.mobile.presentation.main.onboarding.LockedFeatureVM

object ILockedFeaturesImpl {
    /**
     * requestKey goes into Args unchanged, and nothing here reads or checks it.
     */
    fun showLockedFeatureDialog(
        childFragmentManager: FragmentManager,
        requestKey: String,
        type: ILockedFeatures.Type
    ) {
        val fragment = LockedFeatureDialogFragment()
        fragment.arguments = bundleOf(
            "args" to LockedFeatureVM.Args(
                requestKey,
                when (type) {
                    ILockedFeatures.Type.LOCKED_FEATURE_DELIVERY_ROUTE -> LockedFeatureVM.LOCKED_FEATURE_DELIVERY_ROUTE
                    ILockedFeatures.Type.LOCKED_FEATURE_TASKS_TAGGING -> LockedFeatureVM.LOCKED_FEATURE_TASKS_TAGGING
                    ILockedFeatures.Type.LOCKED_FEATURE_TASKS_COMMENTS -> LockedFeatureVM.LOCKED_FEATURE_TASKS_COMMENTS
                    ILockedFeatures.Type.LOCKED_FEATURE_CALLS_TAGGING -> LockedFeatureVM.LOCKED_FEATURE_CALLS_TAGGING
                    ILockedFeatures.Type.LOCKED_FEATURE_CALLS_TRANSCRIPTION -> LockedFeatureVM.LOCKED_FEATURE_CALLS_TRANSCRIPTION
                    ILockedFeatures.Type.LOCKED_FEATURE_QR_CODE -> LockedFeatureVM.LOCKED_FEATURE_QR_CODE
                    ILockedFeatures.Type.LOCKED_FEATURE_OVERDUE_DIALOGS_CHANNELS -> LockedFeatureVM.LOCKED_FEATURE_OVERDUE_DIALOGS_CHANNELS
                    ILockedFeatures.Type.LOCKED_FEATURE_OVERDUE_DIALOGS_USERS -> LockedFeatureVM.LOCKED_FEATURE_OVERDUE_DIALOGS_USERS
                }
            )
        )
        // No tag or result listener is set here.
        childFragmentManager.show(fragment)
    }
}
