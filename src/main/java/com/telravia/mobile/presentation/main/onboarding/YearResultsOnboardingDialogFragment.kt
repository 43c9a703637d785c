/*
 * Shows a fullscreen onboarding dialog built from the Onboarding in the view model's Args, and
 * reports how the user left it. Both buttons ask the view model to exit. The view model emits a
 * navigate-up event, which the fragment observes and answers with dismiss(). Only the news exit
 * button first sets a fragment result under args.requestKey, with an empty bundle, so the caller
 * can tell acceptance apart from a plain close.
 */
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
import com.telravia.mobile.R
import com.telravia.mobile.features.banners.presentation.yearresults.databinding.DialogYearResultsOnboardingBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YearResultsOnboardingDialogFragment : Hilt_YearResultsOnboardingDialogFragment() {

    private val model: YearResultsOnboardingVM by viewModels()
    private var binding by viewBindings<DialogYearResultsOnboardingBinding>()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("year-results-onboarding")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenStyle()
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through the
        // two buttons below.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DialogYearResultsOnboardingBinding.bind(inflater.inflate(R.layout.dialog_year_results_onboarding, container, false)).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(model.args) {
            val news = onboarding.news

            binding.ivNewsIcon.setImageResource(news.iconResId)
            // The title is optional: text is set only for a non-null id, and the next line hides
            // the view otherwise.
            news.titleResId?.let(binding.tvNewsTitle::setText)
            binding.tvNewsTitle.isVisible = news.titleResId != null
            binding.tvNewsDescription.setText(news.descriptionResId)
            binding.btnNewsExit.setText(onboarding.btnTextResId)
        }

        model.onNavigateUp.observeEvent(this) {
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            model.exit()
        }

        binding.btnNewsExit.setOnClickListener {
            // The result is set before exit(), so it is already posted by the time the dismiss
            // event arrives.
            setFragmentResult(model.args.requestKey, Bundle.EMPTY)
            model.exit()
        }
    }
}
