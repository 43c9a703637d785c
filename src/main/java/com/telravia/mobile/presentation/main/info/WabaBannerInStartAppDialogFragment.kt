/*
 * Shows a full-screen banner dialog whose controls depend on whether the model reports support
 * tickets as enabled. The close button raises the model's navigate-up event, and onNavigateUp,
 * when invoked, dismisses the dialog. The apply button forwards to the model's details action.
 */
package com.telravia.mobile.presentation.main.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.core.call
import com.telravia.core.org.json.setFullscreenStyle
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.features.banners.presentation.databinding.DialogWabaInStartAppBannerBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.news.EventObserver

class WabaBannerInStartAppDialogFragment : Hilt_WabaBannerInStartAppDialogFragment() {

    companion object {}

    override val model: BaseBannerWithCreateTicketVM by viewModels()

    /**
     * Assigned in onCreateView and read in onViewCreated; outside code can read it but cannot
     * replace it.
     */
    var binding: DialogWabaInStartAppBannerBinding by viewBindings()
        private set

    override val sceneDesc get() = AnalyticsSceneDesc("information-waba-module-in-start-app")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before returning its root so that onViewCreated, which runs next,
        // can use it.
        binding = DialogWabaInStartAppBannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onNavigateUp() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { model.navigateUpEvent.call() }
        // This line and the next show exactly one of the two views: with tickets enabled, the note
        // is hidden and the apply button is shown; with them disabled, it is the other way round.
        binding.tvSupportTicketDisable.isVisible = !model.isSupportTicketEnabled
        binding.btnApply.isGone = !model.isSupportTicketEnabled
        binding.btnApply.setOnClickListener { model.onDetailsClick() }
        // Progress updates are observed for the fragment's lifecycle and shown as full-screen
        // progress by EventObserver.
        model.isActionInProgress.observe(this, EventObserver(3, this))
    }
}
