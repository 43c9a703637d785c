/*
 * Shows the results of an e-mail sender check in a bottom sheet that opens fully expanded, with
 * one list row per check. The SenderCheckResult arrives as a parcelable fragment argument under
 * KEY_ARGS, so it must be set before the dialog is shown. onCreateView inflates the binding, and
 * onViewCreated then configures the sheet, wires the cancel button and fills the list from that
 * argument.
 */
package com.telravia.mobile.presentation.main.communications.edit.email.sender

import com.telravia.mobile.presentation.app.utils.getParcelableCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentCheckSenderResultsBinding
import com.telravia.mobile.model.sender.SenderCheckResult
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.viewbinder.HeaderViewBinder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckSenderResultDialogFragment : Hilt_CheckSenderResultDialogFragment() {

    companion object {

        /**
         * Argument key for the SenderCheckResult; if it is missing, checkNotNull throws in
         * onViewCreated.
         */
        const val KEY_ARGS = "KEY_ARGS"
    }

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("communication-email-check-sender-results")

    private var binding: FragmentCheckSenderResultsBinding by viewBindings()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCheckSenderResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as BottomSheetDialog).behavior.also {
            // Skipping the collapsed state lets a downward drag from expanded hide the sheet
            // instead of stopping it half open.
            it.skipCollapsed = true
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.btnCancel.setOnClickListener { dismiss() }

        val adapter = SimpleAdapter(HeaderViewBinder(6))
        // Only present and non-empty check results are shown
        adapter.submitList(
            checkNotNull(requireArguments().getParcelableCompat(KEY_ARGS, SenderCheckResult::class.java)).run {
                // The array order sets the display order; for example, if doi is null and spf is
                // empty, the other six results are shown in this order.
                arrayOf(
                    dkim,
                    doi,
                    noRole,
                    notSenderEmail,
                    telraviaWeb,
                    siteDomain,
                    spf,
                    spfAndDkim,
                )
            }.toList().filterNotNull().filterNot { it.isEmpty }
        )
        binding.rvList.adapter = adapter
    }
}
