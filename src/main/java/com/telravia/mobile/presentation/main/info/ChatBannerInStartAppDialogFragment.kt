/*
 * Shows a full-screen chat banner dialog. onCreate applies the full-screen style, and onCreateView
 * inflates the binding and stores it. onViewCreated then reads that stored binding to wire the
 * buttons, so inflation must come first. The model's support-ticket flag decides whether the apply
 * button or the disabled-ticket text appears.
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
import com.telravia.mobile.presentation.main.news.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatBannerInStartAppDialogFragment : Hilt_ChatBannerInStartAppDialogFragment() {

    var binding: DialogChatBannerBinding by viewBindings()
        private set

    override val model: BaseBannerWithCreateTicketVM by viewModels()
    /**
     * A new descriptor with a fixed scene name is built on every read.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("information-chats-module-in-start-app")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChatBannerBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onNavigateUp() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close does not dismiss directly; it fires the model's navigate-up event.
        binding.btnClose.setOnClickListener {
            model.navigateUpEvent.call()
        }

        // These two views are toggled in opposite ways, so exactly one of them is visible. The
        // flag is read once each time the view is created.
        binding.tvSupportTicketDisable.isVisible = !model.isSupportTicketEnabled
        binding.btnApply.isVisible = model.isSupportTicketEnabled
        binding.btnApply.setOnClickListener {
            model.onDetailsClick()
        }

        model.isActionInProgress.observe(this, EventObserver(1, this))
    }

    companion object
}
