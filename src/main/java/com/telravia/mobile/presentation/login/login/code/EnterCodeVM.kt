/*
 * Drives the screen where a user types a second-factor login code. It reads its Args from the
 * SavedStateHandle, seeds the saved second-factor info or exception from them, and keeps the typed
 * code and its error in the handle too. Two mediators turn this state into submit-button
 * enablement and a ViewState. resend() swaps info and exception according to the repository's
 * answer. submit() runs the login use case that matches the LoginType and either emits a
 * navigation event, sets an inline error or shows a toast.
 */
package com.telravia.mobile.presentation.login.login.code

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.R
import com.telravia.mobile.domain.exception.AuthException
import com.telravia.mobile.domain.interactor.auth.LoginCrmUseCase
import com.telravia.mobile.domain.interactor.auth.LoginSsoUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AuthRepository
import com.telravia.mobile.exception.AccountHostUnreachableException
import com.telravia.mobile.exception.AccountNotFoundException
import com.telravia.mobile.model.auth.SecondFactorInfo
import com.telravia.mobile.model.auth.SecondFactorType
import com.telravia.mobile.model.sso.SsoAccount
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EnterCodeVM(
    private val application: Application,
    private val authRepository: AuthRepository,
    private val loginCrmUseCase: LoginCrmUseCase,
    private val loginSsoUseCase: LoginSsoUseCase,
    lehUseCase: LogExceptionUseCase,
    handle: SavedStateHandle
) : BaseViewModel(lehUseCase) {

    /**
     * Navigation arguments. Exactly one of secondFactorInfo or secondFactorException must be
     * non-null, because calcViewState throws for both or neither, and it already runs when the
     * ViewModel is constructed.
     */
    data class Args(
        val loginType: LoginType,
        val secondFactorInfo: SecondFactorInfo? = null,
        val secondFactorException: AuthException? = null
    ) : Parcelable {

        /**
         * Shorthand for the success path, where a code was sent and there is no exception.
         */
        constructor(
            loginType: LoginType,
            sendCodeResult: SecondFactorInfo
        ) : this(
            loginType,
            sendCodeResult,
            null
        )

        override fun describeContents(): Int = 0

        /**
         * The write order (loginType, info, exception) must match the read order in CREATOR, or
         * fields would be read into the wrong slots.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeParcelable(loginType, flags)
            writeParcelable(secondFactorInfo, flags)
            writeSerializable(secondFactorException)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                // loginType is force-unwrapped, so a parcel without it throws; the info may be
                // null, and the exception comes back through Java serialization with a nullable
                // cast.
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    Args(
                        readParcelable(Args::class.java.classLoader)!!,
                        readParcelable(Args::class.java.classLoader),
                        readSerializable() as AuthException?
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Args>(size)
            }
        }
    }

    /**
     * Read once at construction under KEY_ARGS, so the caller must put Args into the handle before
     * this ViewModel is created.
     */
    private val args = handle.getOrThrow<Args>(KEY_ARGS)

    val loginType = args.loginType

    /**
     * Fixed from the initial args. A later resend that returns info of another type does not
     * change the length rule, and args that start with an exception leave this null.
     */
    private val secondFactorType = args.secondFactorInfo?.type

    /**
     * getLiveData uses args only when the handle has no saved value yet, so a value restored after
     * process recreation wins over the original args.
     */
    private val secondFactorInfo = handle.getLiveData(
        KEY_STATE_2ND_FACTOR_INFO,
        args.secondFactorInfo
    )

    private val secondFactorException = handle.getLiveData(
        KEY_STATE_2ND_FACTOR_EXCEPTION,
        args.secondFactorException
    )

    /**
     * The code and its error are kept in the handle so the typed input and any message survive
     * recreation; both start as null.
     */
    private val _code = handle.getLiveData<String?>(KEY_STATE_CRM)
    val code: LiveData<String?> = _code

    private val _codeError = handle.getLiveData<String?>(KEY_STATE_CRM_ERROR)
    val codeError: LiveData<String?> = _codeError

    /**
     * Not saved in the handle, so after recreation the value starts unset, which observers can
     * treat as not in progress.
     */
    private val _isResendInProgress = MutableLiveData<Boolean>()
    val isResendInProgress: LiveData<Boolean> = _isResendInProgress

    private val _isSubmitInProgress = MutableLiveData<Boolean>()
    val isSubmitInProgress: LiveData<Boolean> = _isSubmitInProgress

    /**
     * Recomputed whenever the code or its error changes. The initial value is set here so the
     * button state is known before any change arrives.
     */
    val isSubmitBtnEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(code) { value = calcSubmitBtnEnabled(this@EnterCodeVM) }
        addSource(codeError) { value = calcSubmitBtnEnabled(this@EnterCodeVM) }
        value = calcSubmitBtnEnabled(this@EnterCodeVM)
    }

    companion object {

        const val KEY_ARGS = "KEY_ARGS"
        private const val KEY_STATE_2ND_FACTOR_INFO = "KEY_STATE_2ND_FACTOR_INFO"
        private const val KEY_STATE_2ND_FACTOR_EXCEPTION = "KEY_STATE_2ND_FACTOR_EXCEPTION"
        private const val KEY_STATE_CRM = "KEY_STATE_CRM"
        private const val KEY_STATE_CRM_ERROR = "KEY_STATE_CRM_ERROR"

        /**
         * For the phone type, "1234" with no error gives true and "123456" gives false; the email
         * type needs exactly 6 characters; a null type accepts 4 or 6. Any non-null error disables
         * the button whatever the length.
         */
        private fun calcSubmitBtnEnabled(vm: EnterCodeVM) = with(vm) {
            if (!_code.value.isNullOrBlank()) {
                val code = _code.value!!
                if (code.length != 4 && secondFactorType == SecondFactorType.phone) {
                    false
                } else if (code.length != 6 && secondFactorType == SecondFactorType.email) {
                    false
                } else if (code.length != 6 && code.length != 4) {
                    false
                } else {
                    _codeError.value == null
                }
            } else {
                false
            }
        }

        /**
         * For the info case, the first three components are read by position, so reordering
         * SecondFactorInfo's properties would change this mapping. For example, SMS sent and email
         * sent gives Confirm(0); neither sent with 30 seconds left gives SendTimeout(30).
         * Combinations not listed throw IllegalStateException.
         */
        private fun calcViewState(vm: EnterCodeVM) = with(vm) {
            val sfi = secondFactorInfo.value
            val sfe = secondFactorException.value
            when {
                sfi != null && sfe == null -> sfi.run {
                    val isSmsSent = component1()
                    val isEmailSent = component2()
                    val secondsLeft = component3()
                    when {
                        isSmsSent && isEmailSent -> ViewState.Confirm(0L)
                        isSmsSent && !isEmailSent -> ViewState.Confirm(secondsLeft)
                        !isSmsSent && !isEmailSent && secondsLeft != null -> ViewState.SendTimeout(
                            secondsLeft
                        )

                        else -> error("This state must be handled when parsing HTTP response!")
                    }
                }

                // Only these two exception codes map to a state, the same two that resend() routes
                // into secondFactorException; any other code throws.
                sfe != null && sfi == null -> {
                    when (sfe.code) {
                        "2fa_disabled_send" -> ViewState.SendBlocked

                        "2fa_disabled_user" -> ViewState.SendBlockedUser

                        else -> error("This state must be handled when parsing HTTP response!")
                    }
                }

                else -> error("Never happens")
            }
        }

    }


    /**
     * Confirm and SendTimeout carry a countdown in seconds; the two blocked states carry no data.
     */
    sealed class ViewState {

        data class Confirm(val secondsLeft: Long?) : ViewState()

        data class SendTimeout(val secondsLeft: Long) : ViewState()

        object SendBlocked : ViewState()

        object SendBlockedUser : ViewState()
    }

    val viewStateLiveData: LiveData<ViewState> = MediatorLiveData<ViewState>().apply {
        // A moment with both values cleared is skipped while resend swaps info and exception.
        addSource(secondFactorInfo) {
            if (it != null || secondFactorException.value != null) value = calcViewState(this@EnterCodeVM)
        }
        addSource(secondFactorException) {
            if (it != null || secondFactorInfo.value != null) value = calcViewState(this@EnterCodeVM)
        }
        // The first computation runs during construction, so invalid args fail here rather than
        // later in an observer.
        value = calcViewState(this@EnterCodeVM)
    }

    /**
     * Wrapped in Event so the navigation can be consumed once and is not repeated for a
     * re-subscribing observer.
     */
    private val navigateToMain = MutableLiveData<Event<Unit>>()
    val onNavigateToMain: LiveData<Event<Unit>> = navigateToMain

    /**
     * Each subtype carries what both resend() and submit() need to call the repository or use case
     * for its branch.
     */
    sealed class LoginType : Parcelable {

        data class CRM(
            val host: String,
            val username: String,
            val password: String
        ) : LoginType() {

            override fun describeContents(): Int = 0

            /**
             * The write order host, username, password must match the read order in CREATOR.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
                writeString(host)
                writeString(username)
                writeString(password)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CRM> {
                    override fun createFromParcel(parcel: Parcel) = parcel.run {
                        // readString() results are force-unwrapped, so a parcel that holds a null
                        // field throws.
                        CRM(
                            host = readString()!!,
                            username = readString()!!,
                            password = readString()!!
                        )
                    }

                    override fun newArray(size: Int) = arrayOfNulls<CRM>(size)
                }
            }
        }

        data class SSO(
            val ssoAccount: SsoAccount
        ) : LoginType() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
                writeParcelable(ssoAccount, flags)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SSO> {
                    override fun createFromParcel(parcel: Parcel) = parcel.run {
                        // The account is force-unwrapped, so a parcel without it throws.
                        SSO(
                            ssoAccount = readParcelable(SSO::class.java.classLoader)!!
                        )
                    }

                    override fun newArray(size: Int) = arrayOfNulls<SSO>(size)
                }
            }
        }
    }

    // A new code clears the error shown for the previous one.
    fun setCode(code: String) {
        _code.value = code
        _codeError.value = null
    }

    /**
     * Chooses the repository call by login type. On success the exception is cleared before the
     * info is set: coming from a blocked state, this passes briefly through both values being
     * null, which the mediator's guard skips. If it were set the other way round, both values
     * would be non-null and calcViewState would throw.
     */
    fun resend() {
        viewModelScope.launch {
            try {
                _isResendInProgress.value = true
                val info = when (val loginType = args.loginType) {
                    is LoginType.SSO -> authRepository.crmSend2faCode(loginType.ssoAccount)
                    is LoginType.CRM -> authRepository.crmSend2faCode(
                        loginType.host,
                        loginType.username,
                        loginType.password
                    )
                }
                secondFactorException.value = null
                secondFactorInfo.value = info
                _codeError.value = null
            } catch (e: Exception) {
                // Only the two blocked codes become a view state; clearing the info first again
                // yields only a skipped both-null step. Any other failure is logged and shown as a
                // toast, and the current state is left as it was.
                val authException = e as? AuthException
                if (authException != null &&
                    (authException.code == "2fa_disabled_send" || authException.code == "2fa_disabled_user")
                ) {
                    secondFactorInfo.value = null
                    secondFactorException.value = authException
                    _codeError.value = null
                } else {
                    logExceptionUseCase.log(e)
                    val errorString = e.toErrorMessage()
                    showToastEvent.set(Toast.Args(Toast.Action.ERROR, text = errorString))
                }
            } finally {
                // Runs on success and on failure, so the resend indicator is always cleared.
                _isResendInProgress.value = false
            }
        }
    }

    /**
     * Submits the code passed in, not the value held in _code. Success emits the one-shot
     * navigation event.
     */
    fun submit(code: String) {
        viewModelScope.launch {
            try {
                _isSubmitInProgress.value = true
                when (val loginType = args.loginType) {
                    is LoginType.SSO -> loginSsoUseCase.execute(loginType.ssoAccount, code)
                    is LoginType.CRM -> loginCrmUseCase.execute(
                        loginType.host,
                        loginType.username,
                        loginType.password,
                        code
                    )
                }
                navigateToMain.call()
            } catch (e: Exception) {
                // An invalid code becomes an inline error, which also disables submit until
                // setCode clears it; every other failure is logged and passed to handle().
                if ((e as? AuthException)?.code == "2fa_invalid_code") {
                    _codeError.value = application.getString(R.string.enter_code_invalid_code_error)
                } else {
                    logExceptionUseCase.log(e)
                    handle(e)
                }
            } finally {
                // Keeps the progress indicator on for another 400 ms after any result, before it
                // is cleared.
                delay(400L)
                _isSubmitInProgress.value = false
            }
        }
    }

    /**
     * The two account exceptions become inline errors under the code field, which also disables
     * submit; anything else is turned into a message by toErrorMessage and shown as an error
     * toast.
     */
    private fun handle(e: Exception) {
        when (e) {
            is AccountNotFoundException -> _codeError.value =
                application.getString(R.string.login_error_message_account_not_found)

            is AccountHostUnreachableException -> _codeError.value =
                application.getString(R.string.login_error_message_account_host_unreachable)

            else -> {
                val errorString = e.toErrorMessage()
                showToastEvent.set(Toast.Args(Toast.Action.ERROR, text = errorString))
            }
        }
    }

}
