/*
 * Drives a sign-in screen: it holds the e-mail and password form in saved state, derives whether
 * submit is enabled, runs the login request, and publishes one-shot toast and navigation events
 * for the screen to observe. Input flows from setEmail/setPassword into saved-state LiveData,
 * which feeds the submit-enabled mediator. submit validates the e-mail and calls login, which
 * picks an SSO path or a CRM path depending on whether the screen args carry a CRM account.
 * Outcomes become Action objects or toasts. Failures are routed through handleError, which sets
 * either field errors or an error toast.
 */
package com.telravia.mobile.presentation.login.login.signin

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.domain.exception.AuthException
import com.telravia.mobile.domain.interactor.HostUseCase
import com.telravia.mobile.domain.interactor.auth.LoginCrmUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.domain.repository.AuthRepository
import com.telravia.mobile.exception.AccountHostUnreachableException
import com.telravia.mobile.exception.AccountNotFoundException
import com.telravia.mobile.exception.InsufficientPermissionsException
import com.telravia.mobile.exception.HttpException
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.login.login.code.EnterCodeVM
import com.telravia.mobile.presentation.login.login.crmload.CrmLoadVM
import com.telravia.mobile.presentation.login.login.crmselect.SelectCrmVM
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Args are read from the SavedStateHandle under a fixed key, so the screen must put Args there
 * before this view model is created.
 */
class SignInVM(
    private val application: Application,
    flavour: Flavour,
    applicationRepository: ApplicationRepository,
    private val hostUseCase: HostUseCase,
    private val loginCrmUseCase: LoginCrmUseCase,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val authRepository: AuthRepository,
    handle: SavedStateHandle,
) : ViewModel() {

    val args = handle.getOrThrow<Args>("KEY_ARGS_SIGN_IN")

    val ssoDomainUseCase = applicationRepository.getSsoDomain(flavour)

    /**
     * The stored value wins over args.email when the key already holds one, so a restored screen
     * keeps what the user typed rather than the e-mail it was opened with.
     */
    private val _email = handle.getLiveData("KEY_STATE_EMAIL", args.email)
    val email: LiveData<String?> = _email

    private val _emailError = handle.getLiveData<String?>("KEY_STATE_EMAIL_ERROR")
    val emailError: LiveData<String?> = _emailError

    /**
     * The password lives in saved state too, so it survives recreation. It has no public getter
     * and is read only by updateSubmitBtn and submit.
     */
    private val _password = handle.getLiveData<String?>("KEY_STATE_PASSWORD")

    // An edit clears the field's error; submit checks the e-mail's form again.
    fun setEmail(email: String) {
        _email.value = email
        _emailError.value = null
    }

    fun setPassword(password: String) {
        _password.value = password
        _passwordError.value = null
    }

    /**
     * This must stay declared above isSubmitBtnEnabled. Kotlin initialises properties in order,
     * and the mediator's initial updateSubmitBtn call reads passwordError.
     */
    private val _passwordError: MutableLiveData<String?> =
        handle.getLiveData("KEY_STATE_PASSWORD_ERROR")
    val passwordError: LiveData<String?> = _passwordError

    /**
     * This flag is not kept in saved state, so it starts unset after recreation.
     */
    val _isOperationInProgress = MutableLiveData<Boolean>()
    val isOperationInProgress: LiveData<Boolean> = _isOperationInProgress

    /**
     * Any change to the four sources recomputes the flag. The explicit initial value gives a
     * result before the mediator has an active observer, since sources are only observed while it
     * is active.
     */
    val isSubmitBtnEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val observer = Observer<Any?> { value = updateSubmitBtn() }
        addSource(email, observer)
        addSource(emailError, observer)
        addSource(_password, observer)
        addSource(passwordError, observer)
        value = updateSubmitBtn()
    }

    private fun updateSubmitBtn(): Boolean {
        if (emailError.value != null) return false
        if (passwordError.value != null) return false
        if (_email.value.isNullOrBlank()) return false
        if (_password.value.isNullOrBlank()) return false
        return true
    }

    /**
     * Each navigation and toast value is wrapped in Event, so the screen can tell a fresh emission
     * from a replayed one after re-subscribing.
     */
    private val _onShowToast: MutableLiveData<Event<Toast.Args>> = MutableLiveData()
    val onShowToast: MutableLiveData<Event<Toast.Args>> = _onShowToast

    private val _onNavigateToMain: MutableLiveData<Event<Action.NavigateToMain>> = MutableLiveData()
    val onNavigateToMain: LiveData<Event<Action.NavigateToMain>> = _onNavigateToMain

    private val _onNavigateToSelectCrm: MutableLiveData<Event<Action.NavigateToSelectCrm>> = MutableLiveData()
    val onNavigateToSelectCrm: LiveData<Event<Action.NavigateToSelectCrm>> = _onNavigateToSelectCrm

    private val _onNavigateToCrmLoad: MutableLiveData<Event<Action.NavigateToCrmLoad>> = MutableLiveData()
    val onNavigateToCrmLoad: LiveData<Event<Action.NavigateToCrmLoad>> = _onNavigateToCrmLoad

    private val _onNavigateToEnterCode: MutableLiveData<Event<Action.NavigateEnterCode>> = MutableLiveData()
    val onNavigateToEnterCode: LiveData<Event<Action.NavigateEnterCode>> = _onNavigateToEnterCode

    /**
     * The first matching branch wins, so the three specific exceptions are checked before the
     * broader AuthException case.
     */
    private fun handleError(e: Exception) {
        when (e) {
            is AccountNotFoundException -> {
                val messageRes = application
                    .getString(R.string.login_error_message_account_not_found)
                _onShowToast.set(Toast.Args(Toast.Action.ERROR, null, messageRes))
            }

            is InsufficientPermissionsException -> {
                val messageRes = application.getString(R.string.login_error_message_insufficient_permissions)
                _onShowToast.set(Toast.Args(Toast.Action.ERROR, null, messageRes))
            }

            is AccountHostUnreachableException -> {
                val messageRes = application
                    .getString(R.string.login_error_message_account_host_unreachable)
                _onShowToast.set(Toast.Args(Toast.Action.ERROR, null, messageRes))
            }

            is AuthException -> {
                // Both fields get the same message. Since setEmail clears only the e-mail error,
                // the submit button stays disabled until the password is also edited.
                val messageRes = application.getString(R.string.login_error_message_account_not_found)
                _passwordError.setValue(messageRes)
                _emailError.setValue(messageRes)
            }

            else -> {
                // Any other exception is turned into text by toErrorMessage and shown as an error
                // toast.
                _onShowToast.set(Toast.Args(Toast.Action.ERROR, null, e.toErrorMessage()))
            }
        }
    }

    /**
     * A null crmAccount in args selects the SSO flow; otherwise the CRM flow runs for that
     * account. saveCredentials only decides whether the resulting Action carries the e-mail and
     * password.
     */
    fun login(email: String, password: String, saveCredentials: Boolean) {
        val crmAccount = args.crmAccount
        if (crmAccount == null) {
            viewModelScope.launch {
                try {
                    _isOperationInProgress.setValue(true)
                    authRepository.ssoGetAccessToken(email, password)
                    val accounts = authRepository.ssoGetAccounts().data.accounts
                    // Exactly one account that is also active goes straight to loading. One
                    // inactive account falls through to the selection screen, as do two or more
                    // accounts.
                    if (accounts.size == 1 && accounts.first().active) {
                        val intent = Action.NavigateToCrmLoad(
                            args = CrmLoadVM.Args(account = accounts.first()),
                            saveCredentials = if (saveCredentials) Action.SaveCredentials(email, password) else null
                        )
                        _onNavigateToCrmLoad.set(intent)
                    } else if (accounts.isEmpty()) {
                        _onShowToast.set(
                            Toast.Args(
                                Toast.Action.INFO,
                                messageRes = R.string.account_not_registered
                            )
                        )
                    } else {
                        val intent = Action.NavigateToSelectCrm(
                            args = SelectCrmVM.Args(
                                email = email,
                                accounts = accounts
                            ),
                            saveCredentials = if (saveCredentials) Action.SaveCredentials(email, password) else null
                        )
                        _onNavigateToSelectCrm.set(intent)
                    }
                } catch (e: Exception) {
                    // Support team accounts get a dedicated message instead of the generic error
                    if (e is HttpException && e.code == 400 && (email == "support@vendor-one.example" || email == "support@vendor-two.example")) {
                        val message = application.getString(R.string.login_error_message_technical_support_account)
                        _onShowToast.set(Toast.Args(Toast.Action.ERROR, null, message))
                    } else {
                        // Logging happens only in this branch. The support-account message above
                        // is shown without logging.
                        logExceptionUseCase.log(e)
                        _isOperationInProgress.setValue(false)
                        handleError(e)
                    }
                } finally {
                    // The progress flag is cleared only after a 400 ms pause, even when navigation
                    // was already posted.
                    delay(400)
                    _isOperationInProgress.setValue(false)
                }
            }
        } else {
            // The host use case runs before the login use case, so the CRM login is attempted only
            // once the account host step succeeds.
            viewModelScope.launch {
                try {
                    _isOperationInProgress.setValue(true)
                    hostUseCase.execute(crmAccount)
                    loginCrmUseCase.execute(crmAccount, email, password)
                    val intent = Action.NavigateToMain(
                        saveCredentials = if (saveCredentials) {
                            Action.SaveCredentials(
                                userId = email,
                                password = password
                            )
                        } else {
                            null
                        }
                    )
                    _onNavigateToMain.set(intent)
                } catch (e: Exception) {
                    // The AuthException code chooses the follow-up; non-auth exceptions give a
                    // null code and take the else branch.
                    val authCode = (e as? AuthException)?.code
                    when (authCode) {
                        "2fa_use_password",
                        "2fa_use_sso" -> {
                            // Both two-factor codes start sending a code in a separate coroutine.
                            // This coroutine's finally still runs its own delay and flag reset.
                            viewModelScope.launch {
                                send2faCode(crmAccount, email, password, saveCredentials)
                            }
                        }

                        else -> {
                            // For the two listed support addresses, a "disabled_user" code gets a
                            // dedicated toast. Every other case falls back to logging and
                            // handleError, the same as for other users.
                            if (email == "support@vendor-one.example" || email == "support@vendor-two.example") {
                                if (authCode == "disabled_user") {
                                    val message =
                                        application.getString(R.string.login_error_message_technical_support_account_disabled)
                                    _onShowToast.set(Toast.Args(Toast.Action.ERROR, null, message))
                                } else {
                                    logExceptionUseCase.log(e)
                                    _isOperationInProgress.setValue(false)
                                    handleError(e)
                                }
                            } else {
                                logExceptionUseCase.log(e)
                                _isOperationInProgress.setValue(false)
                                handleError(e)
                            }
                        }
                    }
                } finally {
                    delay(400)
                    _isOperationInProgress.setValue(false)
                }
            }
        }
    }

    /**
     * Requests a second-factor code for the CRM account and navigates to code entry. It carries
     * the same host, username and password so the next screen can complete the CRM login.
     */
    private suspend fun send2faCode(
        crmAccount: String,
        email: String,
        password: String,
        saveCredentials: Boolean,
    ) {
        try {
            _isOperationInProgress.setValue(true)
            val secondFactorInfo = authRepository.crmSend2faCode(crmAccount, email, password)
            val intent = Action.NavigateEnterCode(
                args = EnterCodeVM.Args(
                    loginType = EnterCodeVM.LoginType.CRM(
                        host = crmAccount,
                        username = email,
                        password = password
                    ),
                    secondFactorInfo = secondFactorInfo
                ),
                saveCredentials = if (saveCredentials) {
                    Action.SaveCredentials(
                        userId = email,
                        password = password
                    )
                } else {
                    null
                }
            )
            _onNavigateToEnterCode.set(intent)
        } catch (e: Exception) {
            val authCode = (e as? AuthException)?.code
            // These two codes still open code entry, passing the exception instead of
            // secondFactorInfo. In that case saveCredentials is always null, whatever the caller
            // asked for.
            if (e is AuthException && (authCode == "2fa_disabled_send" || authCode == "2fa_disabled_user")) {
                val intent = Action.NavigateEnterCode(
                    args = EnterCodeVM.Args(
                        loginType = EnterCodeVM.LoginType.CRM(
                            host = crmAccount,
                            username = email,
                            password = password
                        ),
                        secondFactorException = e
                    ),
                    saveCredentials = null
                )
                _onNavigateToEnterCode.set(intent)
            } else {
                // Any other failure is logged and mapped by handleError, as in login.
                logExceptionUseCase.log(e)
                _isOperationInProgress.setValue(false)
                handleError(e)
            }
        } finally {
            delay(400)
            _isOperationInProgress.setValue(false)
        }
    }

    /**
     * Submitting always asks for credentials to be saved. The password format is not checked here;
     * only the e-mail pattern is.
     */
    fun submit() {
        // A never-set field makes submit return silently. A blank but non-null e-mail reaches the
        // pattern check and fails it.
        var email = _email.value ?: return
        val password = _password.value ?: return
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            val messageRes = application.getString(R.string.login_error_message_username)
            _emailError.setValue(messageRes)
            return
        }
        login(email = email, password = password, saveCredentials = true)
    }

    /**
     * navArgs is the Parcelable the screen can hand to the destination. NavigateToMain has no
     * destination args and passes an empty Bundle.
     */
    sealed class Action(val navArgs: Parcelable) : Parcelable {

        /**
         * Every navigation action exposes the credentials to store, or null when the user did not
         * ask for saving.
         */
        abstract val saveCredentials: SaveCredentials?

        @Parcelize
        data class NavigateToMain(
            override val saveCredentials: SaveCredentials?,
        ) : Action(Bundle.EMPTY)

        @Parcelize
        data class NavigateToSelectCrm(
            val args: SelectCrmVM.Args,
            override val saveCredentials: SaveCredentials?,
        ) : Action(args)

        /**
         * Holds the e-mail as userId, alongside the password, for the screen to persist after
         * navigating.
         */
        @Parcelize
        data class SaveCredentials(
            val userId: String,
            val password: String,
        ) : Parcelable

        @Parcelize
        data class NavigateToCrmLoad(
            val args: CrmLoadVM.Args,
            override val saveCredentials: SaveCredentials?,
        ) : Action(args)

        @Parcelize
        data class NavigateEnterCode(
            val args: EnterCodeVM.Args,
            override val saveCredentials: SaveCredentials?,
        ) : Action(args)
    }

    /**
     * Both fields are optional. crmAccount selects the login flow, and email only seeds the
     * initial e-mail field.
     */
    @Parcelize
    data class Args(
        val crmAccount: String? = null,
        val email: String? = null,
    ) : Parcelable
}
