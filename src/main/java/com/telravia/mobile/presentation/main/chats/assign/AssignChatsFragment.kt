/*
 * Hosts a user picker inside this screen and connects it to AssignChatsVM, which holds the
 * arguments, the switch state and the selected user. The picker is added as a child fragment, and
 * its results are routed back to the model through listeners on the child fragment manager, keyed
 * by the RequestKey values. The switch and submit button forward user input to the model. Two
 * LiveData observers push model state back into those views.
 */
package com.telravia.mobile.presentation.main.chats.assign

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.chats.presentation.databinding.FragmentAssignChatsBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.pickers.mg.user.MgUserPickerFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssignChatsFragment : Hilt_AssignChatsFragment() {

    private var binding: FragmentAssignChatsBinding by viewBindings()

    override val model: AssignChatsVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("chat-dialog-assign")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAssignChatsBinding.inflate(layoutInflater, container, false)

        activity?.setTitle(model.args.fragmentTitle)

        // After recreation the child fragment manager restores the existing picker, so replacing
        // it again would discard that restored instance; the picker is added only on first
        // creation.
        if (savedInstanceState == null) childFragmentManager.commit {
            // The picker receives the ON_MG_USER_SELECT key name in its arguments, which is one of
            // the keys registered for results in onViewCreated.
            replace<MgUserPickerFragment>(
                R.id.fragmentContainerView,
                "ASSIGN_CHATS_FRAGMENT",
                bundleOf(
                    "args" to ExtraPickerArgs(
                        AssignChatsVM.RequestKey.ON_MG_USER_SELECT.name,
                        AssignChatsVM.RequestKey.ON_MG_USER_SELECT.name,
                        model.args.fragmentTitle,
                        null,
                        null,
                        model.args.listSelected,
                        false,
                        shouldHideToolbar = true
                    )
                )
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering with viewLifecycleOwner removes these listeners when the view is destroyed.
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            AssignChatsVM.RequestKey.values(),
            model
        )

        binding.switchExtra.setOnCheckedChangeListener { _, isChecked -> model.setSwitchEnabled(isChecked) }
        binding.btnSubmit.setOnClickListener { model.okClick() }

        model.isSwitchEnabledLiveData.observe(viewLifecycleOwner) {
            // setChecked notifies the change listener only when the value differs, so echoing the
            // model's state does not loop back through setSwitchEnabled.
            binding.switchExtra.isChecked = it
        }

        model.selectedUserLiveData.observe(viewLifecycleOwner) {
            // The submit button stays disabled until a non-null user has been selected.
            binding.btnSubmit.isEnabled = it != null
        }
    }
}
