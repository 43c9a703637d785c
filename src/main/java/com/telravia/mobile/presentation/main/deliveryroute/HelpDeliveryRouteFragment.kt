/*
 * Shows a bottom-sheet help dialog that opens fully expanded and shapes its button label and
 * advice section from a boolean argument. When its dismiss() runs, it first hands its whole
 * arguments bundle back as a fragment result under KEY_CONTINUE_BUILD_YA_MAP, so the caller
 * receives the same flag it passed in.
 */
package com.telravia.mobile.presentation.main.deliveryroute

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.deliveryroute.presentation.databinding.FragmentHelpDeliveryRouteBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpDeliveryRouteFragment : AbstractDialogFragment() {

    private var binding: FragmentHelpDeliveryRouteBinding by viewBindings()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Runs once the dialog is shown; if the dialog is not a BottomSheetDialog, the cast
            // yields null and the state is left unchanged.
            setOnShowListener { dialog ->
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHelpDeliveryRouteBinding.inflate(layoutInflater, container, false)
            .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Missing arguments or a missing key both read as false, which gives the next-step label
        // and a visible advice section.
        val continueBuildYaMap = arguments?.getBoolean(KEY_CONTINUE_BUILD_YA_MAP) ?: false

        binding.btnHelpContinue.setText(
            if (continueBuildYaMap) R.string.continue_text else R.string.onboarding_btn_next
        )

        // The advice section appears only when the dialog is not continuing a build.
        binding.svAdviceNavigator.isVisible = !continueBuildYaMap

        binding.btnHelpContinue.setOnClickListener { dismiss() }
    }

    /**
     * The result is sent before the dialog closes; with no arguments, nothing is sent. This only
     * covers calls to dismiss(), such as the button click.
     */
    override fun dismiss() {
        arguments?.let { setFragmentResult(KEY_CONTINUE_BUILD_YA_MAP, it) }
        super.dismiss()
    }

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("delivery-navigator-help-screen")

    companion object {
        const val KEY_CONTINUE_BUILD_YA_MAP = "KEY_CONTINUE_BUILD_YA_MAP"
    }
}
