/*
 * Shows a bottom-sheet help dialog that opens fully expanded and picks its button label from a
 * boolean argument. When its dismiss() runs, it returns its whole arguments bundle as a fragment
 * result under KEY_CONTINUE_BUILD_YA_NAV, so the caller gets back the flag it passed in.
 */
package com.telravia.mobile.presentation.main.deliveryroute

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.deliveryroute.presentation.databinding.FragmentHelpDeliveryYandexNavBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpDeliveryYandexNavFragment : AbstractDialogFragment() {

    private var binding: FragmentHelpDeliveryYandexNavBinding by viewBindings()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Runs once the dialog is shown; if the dialog is not a BottomSheetDialog, the cast
            // yields null and the sheet keeps its default state.
            setOnShowListener { dialog ->
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHelpDeliveryYandexNavBinding.inflate(layoutInflater, container, false)
            .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Missing arguments or a missing key both read as false, which selects the next-step
        // label.
        val continueBuildYaNav = arguments?.getBoolean(KEY_CONTINUE_BUILD_YA_NAV) ?: false

        binding.btnHelpContinue.setText(
            if (continueBuildYaNav) R.string.continue_text else R.string.onboarding_btn_next
        )

        binding.btnHelpContinue.setOnClickListener { dismiss() }
    }

    /**
     * Sends the result before closing, and sends nothing when there are no arguments; only calls
     * to dismiss(), such as the button click, reach this.
     */
    override fun dismiss() {
        arguments?.let { setFragmentResult(KEY_CONTINUE_BUILD_YA_NAV, it) }
        super.dismiss()
    }

    /**
     * Reports the same scene name as HelpDeliveryRouteFragment.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("delivery-navigator-help-screen")

    companion object {
        const val KEY_CONTINUE_BUILD_YA_NAV = "KEY_CONTINUE_BUILD_YA_NAV"
    }
}
