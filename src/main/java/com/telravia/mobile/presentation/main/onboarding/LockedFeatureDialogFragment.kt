/*
 * Shows a full-screen dialog telling the user a feature is locked, filled from the view model's
 * args.newsSource. The view model controls closing and toasts through observed one-shot events. On
 * navigate-up, the dialog posts an empty fragment result under the args' request key before
 * dismissing, so the caller learns it closed. The apply button asks for confirmation before
 * calling switchTariffToPro, while close and cancel both call exit.
 */
package com.telravia.mobile.presentation.main.onboarding

import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.core.android.showConfirmActionAlertDialog
import com.telravia.core.org.json.setFullscreenStyle
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.banners.presentation.databinding.DialogLockedFeatureBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LockedFeatureDialogFragment : Hilt_LockedFeatureDialogFragment() {
    var binding: DialogLockedFeatureBinding by viewBindings()
    val model: LockedFeatureVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenStyle()
        // Back press and outside taps cannot dismiss the dialog, so it closes only when the model
        // emits a navigate-up event.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? = DialogLockedFeatureBinding.inflate(inflater, container, false).also {
        // The binding is stored before the root view is returned so that onViewCreated can use it.
        binding = it
    }.rootView

    /**
     * Maps the request key to an analytics scene, and unknown keys give null. The bare
     * "KEY_REQUEST_LOCKED_FEATURE" key maps to the delivery-route scene.
     */
    override val sceneDesc: AnalyticsSceneDesc? get() = when (model.args.requestKey) {
        "KEY_REQUEST_LOCKED_FEATURE_OVERDUE_DIALOGS_CHANNELS" -> AnalyticsSceneDesc("feature-locked-overdue-dialogs-by-channel")
        "KEY_REQUEST_LOCKED_FEATURE_OVERDUE_DIALOGS_USERS" -> AnalyticsSceneDesc("feature-locked-overdue-dialogs-by-manager")
        "KEY_REQUEST_LOCKED_FEATURE_CALLS_TAGGING" -> AnalyticsSceneDesc("feature-locked-calls-tagging")
        "KEY_REQUEST_LOCKED_FEATURE_CALLS_TRANSCRIPTION" -> AnalyticsSceneDesc("feature-locked-calls-transcription")
        "KEY_REQUEST_LOCKED_FEATURE_TASKS_TAGGING" -> AnalyticsSceneDesc("feature-locked-tasks-tagging")
        "KEY_REQUEST_LOCKED_FEATURE_TASKS_COMMENTS" -> AnalyticsSceneDesc("feature-locked-tasks-comments")
        "KEY_REQUEST_LOCKED_FEATURE_QR_CODE" -> AnalyticsSceneDesc("feature-locked-qr-payment")
        "KEY_REQUEST_LOCKED_FEATURE" -> AnalyticsSceneDesc("feature-locked-delivery-route")
        else -> null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val newsSource = model.args.newsSource

        binding.run {
            ivNewsIcon.setImageResource(newsSource.iconResId)

            newsSource.titleResId?.let {
                tvNewsTitle.setText(it)
            }
            // With a null titleResId, the title stays gone while the icon and description still
            // show.
            tvNewsTitle.isGone = newsSource.titleResId == null

            tvNewsDescription.setText(newsSource.descriptionResId)

            // Exactly one of the apply button and the admin-required notice is visible.
            btnApply.isVisible = model.isApplyButtonVisible
            tvAdminRequired.isVisible = !model.isApplyButtonVisible
        }

        // Each event is handled only once
        model.onNavigateUp.observe(this) { event ->
            if (!event.handled) {
                // Marking the event handled before acting means a redelivered event cannot post
                // the result or dismiss a second time.
                event.handled = true
                // The result carries no data, so the listener can only learn that this key's
                // dialog closed.
                parentFragmentManager.setFragmentResult(model.args.requestKey, Bundle.EMPTY)
                dismiss()
            }
        }
        model.onShowToastEvent.observe(this) { event ->
            if (!event.handled) {
                event.handled = true
                ToastMaker.makeText(requireContext(), event.value)
            }
        }

        binding.btnClose.setOnClickListener {
            model.exit()
        }
        binding.btnCancel.setOnClickListener {
            // Cancel behaves the same as close.
            model.exit()
        }
        binding.btnApply.setOnClickListener {
            // switchTariffToPro runs only after the user confirms the alert.
            showConfirmActionAlertDialog(
                titleRes = R.string.all_attention,
                messageRes = R.string.locked_feature_apply_confirm,
                confirmBtnTextRes = R.string.locked_feature_apply_confirm_yes,
                onConfirmed = { model.switchTariffToPro() },
            )
        }
    }
}
