/*
 * Holds the state of the account choice screen: the email and accounts received as arguments, the
 * list shown, and one-shot events for navigation and toasts. The shown list is kept in
 * SavedStateHandle and seeded from the arguments. onSelect turns a picked account into either a
 * navigation event or a toast, and the fragment observes both streams.
 */
package com.telravia.mobile.presentation.login.login.crmselect

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.sso.SsoAccount
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.login.login.crmload.CrmLoadVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class SelectCrmVM @Inject constructor(
    private val application: Application,
    handle: SavedStateHandle,
    private val logExceptionUseCase: LogExceptionUseCase
) : ViewModel() {

    /**
     * This is read from the key that SelectCrmFragment.newInstance writes into the arguments.
     */
    val args = handle.getOrThrow<Args>("KEY_ARGS_SELECT_CRM")

    val navigateToCrmLoad = MutableLiveData<Event<CrmLoadVM.Args>>()
    /**
     * These public names refer to the same LiveData objects that onSelect sets.
     */
    val onNavigateToCrmLoad = navigateToCrmLoad

    val showToast = MutableLiveData<Event<Toast.Args>>()
    val onShowToast = showToast

    /**
     * The initial list is used only when the handle has no saved value under this key. Each
     * account is wrapped with null as its second field.
     */
    private val _accountsLiveData: MutableLiveData<List<SsoDomainViewBinder.SearchSsoAccount>> =
        handle.getLiveData(
            "KEY_STATE_ACCOUNTS",
            args.accounts.map {
                SsoDomainViewBinder.SearchSsoAccount(it, null)
            },
        )
    val accountsLiveData: MutableLiveData<List<SsoDomainViewBinder.SearchSsoAccount>> = _accountsLiveData

    fun onSelect(searchSsoAccount: SsoDomainViewBinder.SearchSsoAccount) {
        viewModelScope.launch {
            try {
                val ssoAccount = searchSsoAccount.account
                // An active account opens CRM loading. Any other account gets an info toast that
                // names its host.
                if (ssoAccount.active) {
                    navigateToCrmLoad.set(
                        CrmLoadVM.Args(ssoAccount)
                    )
                } else {
                    showToast.set(
                        Toast.Args(
                            style = Toast.Action.INFO,
                            message = application.getString(
                                R.string.account_not_active,
                                ssoAccount.host,
                            ),
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception while choosing is logged, then shown to the user as an error toast
                // built from the exception.
                logExceptionUseCase.log(e)
                showToast.set(
                    Toast.Args(
                        style = Toast.Action.ERROR,
                        message = e.toErrorMessage()
                    )
                )
            }
        }
    }

    /**
     * The class is Parcelable so it can be stored in a Bundle under the shared argument key.
     */
    @Parcelize
    data class Args(
        val email: String,
        val accounts: List<SsoAccount>,
    ) : Parcelable
}
