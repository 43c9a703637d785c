/*
 * Shows the caller ID screen and turns its state into views. After the layout is inflated, it
 * observes the view model's combined Model to set the status text, tinted indicator, caption and
 * which of the three buttons are visible. Button clicks go back to the view model's navigate
 * LiveData, whose Event values it observes to open the enable or disable dialog in the child
 * fragment manager. Whether CUSTOMER_PHONE_VIEW is granted hides the phone masking view and sets
 * whether the main enable button can be clicked.
 */
package com.telravia.mobile.presentation.main.more.callerid

import com.telravia.mobile.resolveColor
import com.telravia.mobile.presentation.app.utils.show
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.core.call
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.callerid.presentation.databinding.FragmentCallerIdBinding
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.more.callerid.disable.DisableCallerIdDialogFragment
import com.telravia.mobile.presentation.main.more.callerid.enable.EnableCallerIdDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class CallerIdFragment : Hilt_CallerIdFragment() {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private var binding: FragmentCallerIdBinding by viewBindings()

    /**
     * Scoped to this fragment, so the same CallerIdVM outlives view re-creation.
     */
    private val model by viewModels<CallerIdVM>()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("caller-id")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCallerIdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on each view creation, so the activity title is set again after returning from the
        // back stack.
        requireActivity().setTitle(R.string.caller_id_title)

        // The lambda's model shadows the fragment property, so the use case is reached through the
        // qualified this.
        model.model.observe(viewLifecycleOwner) { model ->
            binding.svPhoneMaskingEnabled.isVisible =
                !this@CallerIdFragment.model.isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_PHONE_VIEW)
            binding.tvCallerIdStatus.text = model.status
            // The attribute from the Model is resolved against the current theme and applied as a
            // single-color tint.
            binding.ivCallerIdStatusIndicator.imageTintList = ColorStateList.valueOf(
                resolveColor(requireContext(), model.statusIndicatorColorAttrRes, -1)
            )
            binding.tvCallerIdStatusCaption.text = model.statusCaption
            binding.btnCallerIdEnable.isVisible = model.isEnableControlVisible
            binding.btnCallerIdDisable.isVisible = model.isDisableControlVisible
            binding.btnCallerIdEnableOptional.isVisible = model.isEnableOptionalControlVisible
        }

        model.onNavigateToEnable.observe(viewLifecycleOwner) {
            // LiveData delivers its last value again to a new view observer, so marking the Event
            // handled stops a dialog from opening twice.
            if (!it.handled) {
                it.handled = true
                childFragmentManager.show(
                    EnableCallerIdDialogFragment(),
                    "CallerIdFragment"
                )
            }
        }
        // Uses the same handled check and the same tag as the enable dialog.
        model.onNavigateToDisable.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                childFragmentManager.show(DisableCallerIdDialogFragment(), "CallerIdFragment")
            }
        }

        // Set once per view rather than on each model update, and it does not touch the optional
        // enable button.
        binding.btnCallerIdEnable.isEnabled =
            model.isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_PHONE_VIEW)
        binding.btnCallerIdEnable.setOnClickListener { model.navigateToEnable.call() }
        binding.btnCallerIdDisable.setOnClickListener { model.navigateToDisable.call() }
        // The optional button goes to the same enable flow as the main one.
        binding.btnCallerIdEnableOptional.setOnClickListener { model.navigateToEnable.call() }
    }
}
