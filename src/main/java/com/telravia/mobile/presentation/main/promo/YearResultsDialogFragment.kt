/*
 * Shows a full-screen dialog that pages through year-results slides in a ViewPager, with a tab
 * strip kept in step with the pages, all driven by YearResultsVM. The model's loadedSlides feed a
 * SimpleAdapter, and the slide binder passes each slide's action back to the model as a support
 * ticket, feedback or exit. Back presses, the exit button and the Close action all go to the
 * model. The dialog dismisses itself only when the model emits an unhandled onNavigateUp event.
 * While the model reports an action in progress, swiping between slides is turned off.
 */
package com.telravia.mobile.presentation.main.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels

import com.google.android.material.tabs.TabLayoutMediator
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.org.json.addOnBackPressedCallback
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.banners.presentation.yearresults.databinding.DialogYearResultsBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YearResultsDialogFragment : Hilt_YearResultsDialogFragment() {
    var binding by viewBindings<DialogYearResultsBinding>()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("year-results")

    override val model: YearResultsVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the full-screen style without a title
        // takes effect.
        setStyle(STYLE_NO_TITLE, R.style.YearResults_Dialog_Fullscreen)
        // Back presses and outside taps do not cancel the dialog; it closes only through the
        // model's onNavigateUp.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned, so onViewCreated can read it.
        return DialogYearResultsBinding.inflate(inflater, container, false).apply { binding = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vpSlides = binding.vpPromo
        val tlTabs = binding.tlPromo
        val adapter = SimpleAdapter(
            YearResultsSlideViewBinder(
                model,
                viewLifecycleOwner,
                binding.tlPromo,
                { action: Any?, feedback: Any? ->
                    // The slide's action button: a present or a chat consultation is asked for
                    // in a support ticket, feedback is sent as the New-Year wish.
                    when (action) {
                        is YearResultsSlide.ActionType.GetPresent -> model.createSupportTicket(action.message, null)
                        YearResultsSlide.ActionType.GetChatConsolution ->
                            model.createSupportTicket(getString(R.string.more_year_results_chat_consultation_message), null)
                        // A null feedback becomes an empty string, so the model always receives
                        // text.
                        YearResultsSlide.ActionType.SubmitFeedback -> model.submitFeedback(feedback?.toString().orEmpty())
                        YearResultsSlide.ActionType.Close -> model.onExitBtnClicked()
                    }
                }
            )
        )
        vpSlides.adapter = adapter
        model.loadedSlides.observe(this) { slides ->
            adapter.submitList(slides)
            // A new mediator is attached after each emitted list reaches the adapter, linking the
            // tab strip to the pager's current pages.
            TabLayoutMediator(tlTabs, vpSlides, SlidePagerTabConfigurator).attach()
        }
        binding.tlPromo.setOnApplyWindowInsetsListener { v, windowInsets ->
            model.imeWindowInsets.value = windowInsets
            // Only the bottom system-bar inset becomes padding: a 48px navigation bar gives the
            // tab strip 48px of bottom padding.
            val systemBarsBottom = WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            v.updatePadding(
                bottom = systemBarsBottom,
            )
            windowInsets
        }
        model.onNavigateUp.observe(this) { event ->
            if (!event.handled) {
                event.handled = true
                dismiss()
            }
        }
        addOnBackPressedCallback { model.onBackButtonTapped() }

        model.isActionInProgress.observe(this) {
            // Swiping is blocked while an action runs, so the user stays on the slide that started
            // it.
            vpSlides.isUserInputEnabled = !it
        }

        (dialog as ComponentDialog).onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Tied to the view lifecycle. It passes back presses on the dialog's own dispatcher
            // to the model.
            model.onBackButtonTapped()
        }
        binding.btnExit.setOnClickListener { model.onExitBtnClicked() }
    }
}
