package com.telravia.mobile.presentation.login.login.crmload

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.domain.exception.AuthException
import com.telravia.mobile.domain.interactor.auth.LoginSsoUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AuthRepository
import com.telravia.mobile.model.sso.SsoAccount
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.login.login.code.EnterCodeVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Signs in to the CRM account picked from the SSO account list as soon as the screen opens. The
 * screen then goes on to the main screen, to the second-factor code screen when the CRM asks for a
 * code, or back with the error.
 */
@HiltViewModel
class CrmLoadVM @Inject constructor(
    private val authRepository: AuthRepository,
    private val loginSsoUseCase: LoginSsoUseCase,
    private val logExceptionUseCase: LogExceptionUseCase,
    handle: SavedStateHandle,
) : ViewModel() {

    @Parcelize
    data class Args(val account: SsoAccount) : Parcelable

    val account: SsoAccount = handle.getOrThrow<Args>(KEY_ARGS).account

    val onNavigateBack = MutableLiveData<Event<Toast.Args>>()
    val onNavigateToMain = MutableLiveData<Event<Unit>>()
    val onNavigateToEnterCode = MutableLiveData<Event<EnterCodeVM.Args>>()

    init {
        viewModelScope.launch {
            try {
                loginSsoUseCase.execute(account)
                onNavigateToMain.set(Unit)
            } catch (e: Exception) {
                when ((e as? AuthException)?.code) {
                    "2fa_use_password", "2fa_use_sso" -> sendCode()
                    else -> navigateBack(e)
                }
            }
        }
    }

    // With sending switched off for the account or the user, the code screen still opens and says so.
    private suspend fun sendCode() {
        val loginType = EnterCodeVM.LoginType.SSO(account)
        try {
            val secondFactorInfo = authRepository.crmSend2faCode(account)
            onNavigateToEnterCode.set(EnterCodeVM.Args(loginType, secondFactorInfo))
        } catch (e: Exception) {
            val authCode = (e as? AuthException)?.code
            if (e is AuthException && (authCode == "2fa_disabled_send" || authCode == "2fa_disabled_user")) {
                onNavigateToEnterCode.set(EnterCodeVM.Args(loginType, null, e))
            } else {
                navigateBack(e)
            }
        }
    }

    private fun navigateBack(e: Exception) {
        logExceptionUseCase.log(e)
        onNavigateBack.set(Toast.Args(Toast.Action.ERROR, text = e.toErrorMessage()))
    }

    companion object {
        const val KEY_ARGS = "KEY_ARGS_SELECT_CRM"
    }
}
