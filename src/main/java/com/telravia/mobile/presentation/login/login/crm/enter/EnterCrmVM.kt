/*
 * Collects a CRM account name for login, checks that it forms a valid host name, and confirms the
 * host before moving to sign-in. The account and its error text live in the SavedStateHandle, so
 * they survive the screen being recreated. Typing replaces the account and clears the error.
 * Leaving the field or submitting joins the trimmed account with the current suffix to build the
 * host. A valid host goes to hostUseCase inside viewModelScope, and the result reaches the UI as a
 * one-shot navigation event, a field error or a toast.
 */
package com.telravia.mobile.presentation.login.login.crm.enter

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.app.Application
import android.util.Patterns
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.post
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.exception.AccountHostUnreachableException
import com.telravia.mobile.exception.AccountNotFoundException
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.login.login.signin.SignInVM
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.interactor.HostUseCase

class EnterCrmVM(
    private val application: Application,
    flavour: Flavour,
    currencyCodeProvider: GetBaseCurrencyCodeUseCase,
    private val hostUseCase: HostUseCase,
    private val logExceptionUseCase: LogExceptionUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val defaultCrmDomain: String? by lazy { null }
    /**
     * Starts as null until the user types, so submit does nothing until then.
     */
    private val _crmAccount = savedStateHandle.getLiveData<String>("KEY_STATE_CRM")
    val crmAccount = _crmAccount as LiveData<String>

    /**
     * Joined to the typed account to make the host, for example "acme" plus the suffix.
     */
    private val defaultDomainSuffix = application.getString(R.string.domain_suffix)
    private val _domainSuffix = MutableLiveData(defaultDomainSuffix)
    val domainSuffix = _domainSuffix as LiveData<String>

    private val _crmAccountError = savedStateHandle.getLiveData<String>("KEY_STATE_CRM_ERROR")
    val crmAccountError = _crmAccountError as LiveData<String>

    private val _isOperationInProgress = MutableLiveData<Boolean>()
    val isOperationInProgress = _isOperationInProgress as LiveData<Boolean>

    /**
     * Recomputed whenever the account or its error changes; the initial value is set so the button
     * has a state before either source emits.
     */
    private val _isSubmitBtnEnabled = MediatorLiveData<Boolean>().apply {
        // Enabled only for a non-blank account without a pending error
        fun updateSubmitBtn() = !_crmAccount.value.isNullOrBlank() && _crmAccountError.value == null
        addSource(crmAccount) { value = updateSubmitBtn() }
        addSource(crmAccountError) { value = updateSubmitBtn() }
        value = updateSubmitBtn()
    }
    val isSubmitBtnEnabled = _isSubmitBtnEnabled as LiveData<Boolean>

    private val navigateToSignIn = MutableLiveData<Event<SignInVM.Args>>()
    val onNavigateToSignIn = navigateToSignIn as LiveData<Event<SignInVM.Args>>

    private val showToast = MutableLiveData<Event<Toast.Args>>()
    val onShowToast = showToast as LiveData<Event<Toast.Args>>

    /**
     * Account-level failures become an inline field error, which also disables submit through the
     * mediator; any other exception is shown as a toast.
     */
    private fun handle(thr: Exception) {
        when (thr) {
            is AccountNotFoundException -> _crmAccountError.value = application.getString(R.string.login_error_message_host)
            is AccountHostUnreachableException -> _crmAccountError.value = application.getString(R.string.login_error_message_account_host_unreachable)
            else -> showToast.set(Toast.Args(Toast.Action.ERROR, null, thr.toErrorMessage()))
        }
    }

    /**
     * A typed value replaces the stored one and clears its error. A value with a dot is taken as
     * the whole host, so the domain suffix is left off; otherwise the default suffix follows it.
     */
    fun onDomainChanged(text: String) {
        _crmAccount.value = text
        _crmAccountError.value = null
        _domainSuffix.value = if (text.contains('.')) "" else defaultDomainSuffix
    }

    // Leaving the field with a host that can't be one shows the error before submit is tried.
    fun onDomainFocusChanged(hasFocus: Boolean) {
        if (hasFocus) return
        // An empty or blank field is left without an error, so a field the user never filled in is
        // not flagged.
        val account = _crmAccount.value?.trim()
        if (account.isNullOrEmpty()) return
        val host = account + (_domainSuffix.value ?: "")
        if (!Patterns.DOMAIN_NAME.matcher(host).matches()) {
            _crmAccountError.value = application.getString(R.string.login_error_message_host)
        }
    }

    // The keyboard's done action submits; other actions keep the editor's own handling.
    fun onDomainActionDone(actionId: Int): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        submit()
        return true
    }

    fun submit() {
        // The host is built the same way as in the focus check, so both checks test the same
        // string; a null account returns without any feedback.
        val isHostname = crmAccount.value?.let { it.trim() + (_domainSuffix.value ?: "") } ?: return
        if (Patterns.DOMAIN_NAME.matcher(isHostname).matches()) {
            viewModelScope.launch {
                try {
                    // The progress flag is raised inside the coroutine, on the main dispatcher,
                    // before the host call suspends.
                    _isOperationInProgress.value = true
                    hostUseCase.execute(isHostname)
                    // The sign-in arguments carry the host that was just confirmed.
                    navigateToSignIn.post(SignInVM.Args(isHostname))
                } catch (thr: Exception) {
                    logExceptionUseCase.log(thr)
                    // On failure the progress flag drops at once, before the error is shown.
                    _isOperationInProgress.value = false
                    handle(thr)
                } finally {
                    // On success the indicator stays on for 400 ms after the navigation event is
                    // sent, then clears. On failure it is cleared a second time after the same
                    // wait.
                    delay(400)
                    _isOperationInProgress.value = false
                }
            }
        } else {
            // An invalid host sets the field error, and that error keeps submit disabled until the
            // user types again.
            _crmAccountError.value = application.getString(R.string.login_error_message_host)
        }
    }
}
