/*
 * Shows a full-screen dialog about chats and WABA with its own title and description, and lets
 * BaseBannerWithCreateTicketVM create the support ticket when the user taps apply.
 */
package com.telravia.mobile.presentation.main.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.core.call
import com.telravia.core.org.json.setFullscreenStyle
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.banners.presentation.databinding.DialogWabaBannerBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ChatAndWABABannerDialogFragment : Hilt_ChatAndWABABannerDialogFragment() {

    var binding: DialogWabaBannerBinding by viewBindings()

    /**
     * The view model's SavedStateHandle is seeded from this fragment's arguments, so those
     * arguments must hold the Args it reads.
     */
    override val model: BaseBannerWithCreateTicketVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("information-waba-in-chats-module")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogWabaBannerBinding.inflate(inflater, container)
        return binding.root
    }

    /**
     * Navigating up from this screen closes the dialog itself.
     */
    override fun onNavigateUp() = dismiss()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvWabaTitle.setText(R.string.chat_and_waba_banner_title)
            tvWabaDescription.setText(R.string.chat_and_waba_banner_description)

            btnClose.setOnClickListener { model.navigateUpEvent.call() }
            // Exactly one of the two views is visible: the apply button when the support-ticket
            // action is granted, otherwise the text saying it is disabled.
            tvSupportTicketDisable.isVisible = !model.isSupportTicketEnabled
            btnApply.isVisible = model.isSupportTicketEnabled
            btnApply.setOnClickListener { model.onDetailsClick() }
        }
        // Disables apply while a request runs, so a second tap cannot start a duplicate ticket
        // before the first finishes.
        model.isActionInProgress.observe(this) { binding.btnApply.isEnabled = !it }
    }

    companion object {
        /**
         * Its value differs from ChatBannerDialogFragment's key, so a sent flag stored under one
         * does not block the other banner.
         */
        const val KEY_CHAT_AND_WABA_TICKET_CREATED = "KEY_CHAT_AND_WABA_TICKET_CREATED"
    }
}
