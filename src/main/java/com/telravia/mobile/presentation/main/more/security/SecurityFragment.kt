/*
 * Security settings screen with a passcode switch and a delete-account section, both driven by
 * SecurityVM. Switch changes go to togglePasscodeEnabled, and the model's isPasscodeEnabled sets
 * the switch state back. Fragment results for every ISecurity.RequestKey value are handed to the
 * model. A passcode setup request from the model opens PasscodeDialogFragment with its args, and
 * the delete button calls onDeleteAccountClick.
 */
package com.telravia.mobile.presentation.main.more.security

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.show
import androidx.core.os.bundleOf
import com.telravia.mobile.presentation.main.passcode.PasscodeDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.domain.ISecurity
import com.telravia.mobile.features.security.presentation.databinding.FragmentSecurityBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions

class SecurityFragment : Hilt_SecurityFragment() {

    /**
     * Scoped to this fragment through viewModels.
     */
    override val model by viewModels<SecurityVM>()

    var binding: FragmentSecurityBinding by viewBindings()

    override val sceneDesc get() = AnalyticsSceneDesc("security")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSecurityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes viewLifecycleOwner so the listeners follow the view's lifetime rather than the
        // fragment's.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, ISecurity.RequestKey.values(), model)
        requireActivity().setTitle(R.string.security_title)

        binding.sSecurityPasscode.setOnCheckedChangeListener { _, isChecked ->
            model.togglePasscodeEnabled(isChecked)
        }
        model.isPasscodeEnabled.observe(viewLifecycleOwner) {
            binding.sSecurityPasscode.isChecked = it
        }
        model.canDeleteAccount.observe(viewLifecycleOwner) {
            // A null value hides the section, the same as false.
            binding.llDeleteAccount.isVisible = it == true
        }
        model.isDeleteAccountInProgress.observe(viewLifecycleOwner) {
            // The delete button is disabled while deletion is running.
            binding.btnDeleteAccount.isEnabled = !it
        }
        model.onNavigateToPasscodeSetup.observe(viewLifecycleOwner) { event ->
            event.handleEvent { args ->
                val fragment = PasscodeDialogFragment().apply { arguments = bundleOf("args" to args) }
                // Shown through the parent fragment manager with the tag "passcode".
                parentFragmentManager.show(fragment, "passcode")
            }
        }
        binding.btnDeleteAccount.setOnClickListener {
            model.onDeleteAccountClick()
        }
    }
}
