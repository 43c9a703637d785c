/*
 * Drives the email-and-password sign-in screen of the login flow. Text edits feed the view model,
 * and its LiveData streams drive the field errors, the submit button's enabled and progress state,
 * toasts and navigation events. On each view creation the fragment also asks the system credential
 * manager for a stored password and logs in with it as soon as one comes back. Every navigation
 * event passes through launchSaveCredentials, which may first offer to save the typed credentials.
 * It then either replaces this fragment in the login container or starts the main activity and
 * finishes the current one.
 */
package com.telravia.mobile.presentation.login.login.signin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.core.android.requestFocusAndShowSoftInput
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentSignInBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.openUrl
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.makeText
import com.telravia.mobile.presentation.app.view.banner.TokenRevokedVM
import com.telravia.mobile.presentation.app.view.button.TextAsyncButton.Companion.onClick
import com.telravia.mobile.presentation.login.LoginVM
import com.telravia.mobile.presentation.login.debug.DebugCredentialsPicker
import com.telravia.mobile.presentation.login.login.code.EnterCodeFragment
import com.telravia.mobile.presentation.login.login.crm.enter.EnterCrmFragment
import com.telravia.mobile.presentation.login.login.crmload.CrmLoadFragment
import com.telravia.mobile.presentation.login.login.crmselect.SelectCrmFragment
import com.telravia.mobile.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment() {

    /**
     * Assigned in onCreateView, so onViewCreated and every observer below can read it.
     */
    var binding: FragmentSignInBinding by viewBindings()
        private set

    /**
     * Scoped to this fragment, while loginVM is shared with the activity and supplies the
     * credential manager and debug logger.
     */
    val model by viewModels<SignInVM>()
    private val loginVM by activityViewModels<LoginVM>()
    private val tokenRevokedVM by viewModels<TokenRevokedVM>()

    @Inject
    lateinit var credentialsPicker: DebugCredentialsPicker

    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("auth-login-form")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()

        // The picker's callback calls model.login directly, so it does not go through submit.
        credentialsPicker.maybeShowCredentialsPicker(this) { login, password ->
            model.login(login, password, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = FragmentSignInBinding.inflate(inflater, container, false)
        .also {
            binding = it
            // Restores the email kept in the model; the text listener is attached later in
            // onViewCreated, so this prefill does not call setEmail.
            binding.tilEmail.editText?.setText(model.email.value)
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                requireActivity().hideSoftInputAndClearFocus()
                parentFragmentManager.popBackStack()
            }
        }

        val crmAccount = model.args.crmAccount
        with(binding.tvLoginToCrmAccount) {
            isVisible = crmAccount != null
            // format puts crmAccount into the string's placeholder; the label stays hidden when no
            // CRM account was passed in args.
            if (crmAccount != null) text = getString(R.string.login_enter_crm).format(crmAccount)
        }

        binding.tilEmail.editText?.doOnTextChanged { text, _, _, _ -> model.setEmail(text.toString()) }
        model.emailError.observe(viewLifecycleOwner) { errorMessage ->
            binding.tilEmail.error = errorMessage
            binding.tilEmail.isErrorEnabled = errorMessage != null
        }
        binding.tilPassword.editText?.doOnTextChanged { text, _, _, _ -> model.setPassword(text.toString()) }
        // Only the IME done action submits, and the keyboard is hidden first.
        binding.tilPassword.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requireActivity().hideSoftInputAndClearFocus()
                model.submit()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
        model.passwordError.observe(viewLifecycleOwner) { errorMessage ->
            binding.tilPassword.error = errorMessage
            binding.tilPassword.isErrorEnabled = errorMessage != null
        }

        // Runs in the view model's scope rather than the view lifecycle. Only a PasswordCredential
        // result logs in, and any other credential type is ignored. A GetCredentialException,
        // which includes the cases where nothing is stored or the user cancels, is only logged.
        model.viewModelScope.launch {
            try {
                val credential = loginVM.credentialManager.getCredential(
                    requireContext(), GetCredentialRequest(listOf(GetPasswordOption()))
                ).credential
                if (credential is PasswordCredential) model.login(credential.id, credential.password, false)
            } catch (e: GetCredentialException) {
                loginVM.debugLogger.log(e)
            }
        }

        // The enabled state is computed by the model; the fragment just mirrors it on the button.
        model.isSubmitBtnEnabled.observe(viewLifecycleOwner) { isEnabled -> binding.btnSubmit.isEnabled = isEnabled }
        model.isOperationInProgress.observe(viewLifecycleOwner) { isInProgress ->
            binding.btnSubmit.showProgress(isInProgress)
        }
        binding.btnSubmit.setOnClickListener {
            requireActivity().hideSoftInputAndClearFocus()
            model.submit()
        }
        // Replaces this screen inside fcv_login with the CRM entry form.
        binding.tvLoginWithCrmAccount.onClick {
            parentFragmentManager.replace(R.id.fcv_login, EnterCrmFragment(), null)
        }
        // Built once per view creation from ssoDomainUseCase and opened on every tap.
        val url = "https://${model.ssoDomainUseCase}/reminder"
        binding.tvLoginPasswordForget.onClick {
            openUrl(url)
        }
        binding.tokenRevoked.observeViewModel(this, tokenRevokedVM)

        // getContentIfNotHandled yields each event's content once, so a recreated view that
        // observes again does not replay toasts or navigation.
        model.onShowToast.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { makeText(requireContext(), it) }
        }
        // All four navigation streams route through launchSaveCredentials, which decides between
        // saving first and navigating.
        model.onNavigateToMain.observe(viewLifecycleOwner) { action ->
            action.getContentIfNotHandled()?.let(::launchSaveCredentials)
        }
        model.onNavigateToSelectCrm.observe(viewLifecycleOwner) { action ->
            action.getContentIfNotHandled()?.let(::launchSaveCredentials)
        }
        model.onNavigateToCrmLoad.observe(viewLifecycleOwner) { action ->
            action.getContentIfNotHandled()?.let(::launchSaveCredentials)
        }
        model.onNavigateToEnterCode.observe(viewLifecycleOwner) { action ->
            action.getContentIfNotHandled()?.let(::launchSaveCredentials)
        }

        // Focuses the email field and opens the keyboard only on first creation, not after state
        // restore.
        if (savedInstanceState == null) binding.tilEmail.requestFocusAndShowSoftInput(false)
    }

    /**
     * If action.saveCredentials is null, the fragment navigates at once; otherwise it offers a
     * save prompt first.
     */
    private fun launchSaveCredentials(action: SignInVM.Action) {
        fun launchAction(action: SignInVM.Action) {
            // The when covers all four action types. NavigateToMain returns early, so the dismiss
            // and replace steps below run only for in-activity screens.
            val nextFragment = when (action) {
                is SignInVM.Action.NavigateToSelectCrm -> SelectCrmFragment.newInstance(args = action.args)
                is SignInVM.Action.NavigateToCrmLoad -> CrmLoadFragment.newInstance(action.args)
                is SignInVM.Action.NavigateToMain -> {
                    requireActivity().hideSoftInputAndClearFocus()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    // Finishes the login activity so that back from the main screen does not
                    // return here.
                    requireActivity().finish()
                    return
                }
                is SignInVM.Action.NavigateEnterCode -> EnterCodeFragment.newInstance(action.args)
            }
            credentialsPicker.credentialsDialog?.dismiss() // if user was in sign-in fragment from picker dialog - close it
            parentFragmentManager.replace(R.id.fcv_login, nextFragment, null)
        }

        // Example: for NavigateToCrmLoad with credentials, the save coroutine is launched, and the
        // CrmLoadFragment replace then runs right away, without waiting for it.
        val saveCredentials = action.saveCredentials
        if (saveCredentials == null) {
            launchAction(action)
        } else {
            // Offers to store the entered credentials in the system credential manager
            loginVM.viewModelScope.launch {
                try {
                    loginVM.credentialManager.createCredential(
                        requireContext(), CreatePasswordRequest(saveCredentials.userId, saveCredentials.password)
                    )
                } catch (e: CreateCredentialException) {
                    loginVM.debugLogger.log(e)
                }
                // The main screen waits for the save prompt: finishing this activity cancels it.
                if (action is SignInVM.Action.NavigateToMain) launchAction(action)
            }
            // Other screens open at once in this activity, which keeps the prompt; a failed save
            // never blocks navigation.
            if (action !is SignInVM.Action.NavigateToMain) launchAction(action)
        }
    }
}
