/*
 * Shows a full-screen chats information dialog whose apply button asks
 * BaseBannerWithCreateTicketVM to create a support ticket, with the button state driven by the
 * view model.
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
import com.telravia.mobile.features.banners.presentation.databinding.DialogChatBannerBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ChatBannerDialogFragment : Hilt_ChatBannerDialogFragment() {

    var binding: DialogChatBannerBinding by viewBindings()

    /**
     * The SavedStateHandle behind this view model is filled from the fragment arguments, so they
     * must contain its Args.
     */
    override val model: BaseBannerWithCreateTicketVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("information-chats-module")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogChatBannerBinding.inflate(inflater, container)
        return binding.root
    }

    /**
     * Any navigate-up request, from the close button or after a ticket is created, ends by
     * dismissing this dialog.
     */
    override fun onNavigateUp() = dismiss()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnClose.setOnClickListener { model.navigateUpEvent.call() }
            // When the support-ticket action is not granted, the apply button is hidden and the
            // disabled-support text shows instead.
            tvSupportTicketDisable.isVisible = !model.isSupportTicketEnabled
            btnApply.isVisible = model.isSupportTicketEnabled
            btnApply.setOnClickListener { model.onDetailsClick() }
        }
        // Keeps apply disabled for the length of the request, so repeated taps cannot create
        // duplicate tickets.
        model.isActionInProgress.observe(this) { binding.btnApply.isEnabled = !it }
    }

    companion object {
        /**
         * Differs from the chat-and-WABA key, so each banner's sent flag is stored separately.
         */
        const val KEY_CHAT_TICKET_CREATED = "KEY_CHAT_TICKET_CREATED"
    }
}
