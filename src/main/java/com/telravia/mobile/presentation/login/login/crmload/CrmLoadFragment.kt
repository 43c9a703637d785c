/*
 * Shows a loading screen for a chosen account and turns the view model's one-shot events into
 * navigation. Each event carries a handled flag, so it runs only once even if LiveData delivers it
 * again to a recreated view. A back event shows its message as a toast and pops this screen. A
 * main event opens MainActivity and finishes the current activity. A code event replaces the login
 * container with the code-entry screen.
 */
package com.telravia.mobile.presentation.login.login.crmload

import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentCrmLoadBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.login.login.code.EnterCodeFragment
import com.telravia.mobile.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CrmLoadFragment : Hilt_CrmLoadFragment() {
    /**
     * The scene name reported to analytics for this screen.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("auth-login-loading")

    private val model by viewModels<CrmLoadVM>()
    private var binding by viewBindings<FragmentCrmLoadBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCrmLoadBinding.inflate(inflater, container, false)

        // The loading string is used as a format template and filled with the host of the account
        // the view model holds.
        binding.tvMessage.text = requireContext().getString(R.string.system_loading_message).format(model.account.host)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            // Routes the toolbar arrow through the back dispatcher, so it takes the same path as
            // the system back button.
            setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }

        model.onNavigateBack.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                ToastMaker.makeText(requireActivity(), event.value)
                parentFragmentManager.popBackStack()
            }
        }
        model.onNavigateToMain.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                requireActivity().hideSoftInputAndClearFocus()
                // The current activity is finished right after MainActivity starts, so pressing
                // back from the main screen does not return to login.
                startActivity(Intent(requireContext(), MainActivity::class.java))
                requireActivity().finish()
            }
        }
        model.onNavigateToEnterCode.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val arg = event.value
                requireActivity().hideSoftInputAndClearFocus()
                val fragment = EnterCodeFragment()
                // The event's value is passed under "KEY_ARGS".
                fragment.arguments = bundleOf(
                    "KEY_ARGS" to arg,
                )
                // Swaps this screen out of the fcv_login container for the code-entry screen.
                parentFragmentManager.replace(R.id.fcv_login, fragment, null)
            }
        }
    }

    companion object {
        fun newInstance(args: CrmLoadVM.Args) = CrmLoadFragment().apply {
            // The arguments are stored under the key that CrmLoadVM defines.
            arguments = bundleOf(CrmLoadVM.KEY_ARGS to args)
        }
    }
}
