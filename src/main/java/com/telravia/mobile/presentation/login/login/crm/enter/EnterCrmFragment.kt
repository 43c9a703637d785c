/*
 * Lets the user type a CRM account domain and forwards text, focus and keyboard-action changes to
 * EnterCrmVM. The model's LiveData drive the field's error and suffix, the submit button's enabled
 * and progress states, toasts and navigation. Submitting hides the keyboard and calls
 * model.submit(). The resulting navigation event pops two back-stack entries and puts
 * SignInFragment into the login container, with the event's value as its arguments. In onCreate a
 * debug picker can fill in the domain and press submit.
 */
package com.telravia.mobile.presentation.login.login.crm.enter

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.addOnBackPressedCallback
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentEnterCrmBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.login.debug.DebugCredentialsPicker
import com.telravia.mobile.presentation.login.login.signin.AccountHelpBottomSheet
import com.telravia.mobile.presentation.login.login.signin.SignInFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class EnterCrmFragment : Hilt_EnterCrmFragment() {
    /**
     * The model is scoped to this fragment, so it outlives view recreation and keeps its LiveData
     * values across it.
     */
    private val model: EnterCrmVM by viewModels()
    private var binding: FragmentEnterCrmBinding by viewBindings()

    @Inject
    lateinit var credentialsPicker: DebugCredentialsPicker

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("auth-login-host")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // Setting the text fires the watcher added in onViewCreated, so the model gets the domain
        // through onDomainChanged before performClick hides the keyboard and calls submit().
        credentialsPicker.maybeShowCredentialsPicker(this) { credentials ->
            binding.tilCrmAccount.editText?.setText(credentials.domainName)
            binding.btnSubmit.performClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEnterCrmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the focus and editor-action listeners that onViewCreated attached to this view's
        // edit text.
        binding.tilCrmAccount.editText?.onFocusChangeListener = null
        binding.tilCrmAccount.editText?.setOnEditorActionListener(null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().hideSoftInputAndClearFocus()
            parentFragmentManager.popBackStack()
        }
        // System back behaves like the toolbar arrow: the keyboard is hidden first, then this
        // entry is popped.
        addOnBackPressedCallback {
            requireActivity().hideSoftInputAndClearFocus()
            parentFragmentManager.popBackStack()
        }

        binding.tilCrmAccount.editText?.addTextChangedListener { model.onDomainChanged(it.toString()) }
        binding.tilCrmAccount.setEndIconOnClickListener {
            childFragmentManager.show(AccountHelpBottomSheet(), "AccountHelpBottomSheet")
        }
        binding.tilCrmAccount.editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            model.onDomainFocusChanged(hasFocus)
        }
        // The model's Boolean answer decides whether the keyboard action counts as consumed.
        binding.tilCrmAccount.editText?.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener model.onDomainActionDone(actionId)
        }

        model
            .crmAccountError
            .observe(viewLifecycleOwner) { error ->
                binding.tilCrmAccount.error = error
                // Turning error display off when the error is null removes the error line instead
                // of leaving an empty gap.
                binding.tilCrmAccount.isErrorEnabled = error != null
            }

        model
            .domainSuffix
            .observe(viewLifecycleOwner) { binding.tilCrmAccount.setSuffixText(it) }

        // Focus is requested after the focus listener is attached, so the model receives
        // onDomainFocusChanged(true) for the first focus.
        binding.tilCrmAccount.editText?.requestFocus()

        model
            .isSubmitBtnEnabled
            .observe(viewLifecycleOwner) { binding.btnSubmit.isEnabled = it }

        model.isOperationInProgress.observe(viewLifecycleOwner) { binding.btnSubmit.showProgress(it) }

        binding.btnSubmit.setOnClickListener {
            requireActivity().hideSoftInputAndClearFocus()
            model.submit()
        }
        // LiveData hands its last value to each new observer, for example after the view is
        // recreated; the handled flag keeps an old toast from showing again.
        model.onShowToast.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val args = event.value
                Toast.makeText(requireContext(), args)
            }
        }

        model.onNavigateToSignIn.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val args = event.value
                // The two calls drop the two newest back-stack entries before the sign-in screen
                // replaces the content of fcv_login.
                parentFragmentManager.popBackStack()
                parentFragmentManager.popBackStack()
                val signInFragment =
                    SignInFragment()
                        .apply {
                            arguments =
                                bundleOf(
                                    "KEY_ARGS_SIGN_IN" to args,
                                )
                        }
                parentFragmentManager.replace(R.id.fcv_login, signInFragment, null)
            }
        }
    }
}
