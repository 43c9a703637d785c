package com.telravia.mobile.presentation.main.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telravia.core.android.lifecycle.observeEvent
import com.telravia.core.org.json.setFullscreenStyle
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.features.banners.presentation.databinding.DialogOnboardingBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

class OnboardingDialogFragment : Hilt_OnboardingDialogFragment() {

    val model: OnboardingVM by viewModels()
    var binding by viewBindings<DialogOnboardingBinding>()

    override val sceneDesc: AnalyticsSceneDesc? get() {
        // Unknown request keys get no analytics scene.
        return when (model.args.requestKey) {
            "KEY_REQUEST_ONBOARDING" -> AnalyticsSceneDesc("delivery-navigator-onboarding")
            "KEY_REQUEST_CALL_ONBOARDING" -> AnalyticsSceneDesc("calls-onboarding")
            "YEAR_RESULTS_ONBOARDING" -> AnalyticsSceneDesc("year-results-onboarding")
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenStyle()
        // Back presses and outside taps do not dismiss the dialog; it closes only through btnClose
        // or btnNewsExit, both via model.exit().
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val onboarding = model.args.onboarding
        val onboardingNews = onboarding.news
        binding.ivNewsIcon.setImageResource(onboardingNews.iconResId)
        onboardingNews.titleResId?.let(binding.tvNewsTitle::setText)
        // A null title hides the view rather than leaving it empty, as for the calls onboarding.
        binding.tvNewsTitle.isVisible = onboardingNews.titleResId != null
        binding.tvNewsDescription.setText(onboardingNews.descriptionResId)
        binding.btnNewsExit.setText(onboarding.btnTextResId)

        model.onNavigateUp.observeEvent(this) {
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            model.exit()
        }
        binding.btnNewsExit.setOnClickListener {
            // Only this button posts a result under the request key; closing posts none, so the
            // caller can tell an accepted onboarding from a dismissed one.
            setFragmentResult(model.args.requestKey, Bundle.EMPTY)
            model.exit()
        }
    }
}
