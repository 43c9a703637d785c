/*
 * Shows a modal prompt to update the app, with two buttons. Each button logs its own analytics
 * event and then closes the dialog, and the update button also opens the app's store listing. The
 * view is inflated in onCreateView, and the click handlers are wired in onViewCreated.
 */
package com.telravia.mobile.presentation.main.update_app

import com.telravia.mobile.openApplicationInMarket
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.FragmentUpdateAppBinding
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateAppBottomSheetFragment : BaseModalDialogFragment(),
    FragmentSceneDescHolder {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private var binding: FragmentUpdateAppBinding by viewBindings()

    private val model: UpdateAppVM by viewModels()

    /**
     * Builds a new descriptor on every read, always with the scene name "update_banner".
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("update_banner")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is attached before the dialog is returned, so it is in place for the first
        // show.
        dialog.setOnShowListener(DialogOnShowListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateAppBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            btnUpdateAppClose.setOnClickListener {
                model.logAnalyticsEventUseCase.log(
                    event = LoggerEvent(
                        code = LoggerEvent.Code.UpdateAppBannerClickClose,
                        message = "Update-banner click close"
                    )
                )
                dismiss()
            }
            btnUpdateAppUpdate.setOnClickListener {
                model.logAnalyticsEventUseCase.log(
                    event = LoggerEvent(
                        code = LoggerEvent.Code.UpdateAppBannerClickUpdate,
                        message = "Update-banner click update"
                    )
                )
                // This runs before dismiss() because requireContext throws once the fragment has
                // no context.
                openApplicationInMarket(requireContext())
                dismiss()
            }
        }
    }
}
