/*
 * Drives a security settings screen: a passcode switch backed by a stored boolean under
 * "moment_settings_key", and an account-deletion request sent as a support ticket. Turning the
 * passcode on goes through the setup screen, and its reply arrives in onFragmentResult, which
 * re-reads the stored flag. Deletion runs in viewModelScope and exposes a progress flag, with
 * toasts for each outcome.
 */
package com.telravia.mobile.presentation.main.more.security

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.domain.ISecurity
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.passcode.PasscodeVM
import com.telravia.mobile.repository.PasscodeRepositoryImpl
import kotlinx.coroutines.launch

class SecurityVM(
    val passcodeRepository: PasscodeRepositoryImpl,
    meRepository: MeRepository,
    val ticketRepository: TicketRepository,
    leuc: LogExceptionUseCase,
) : BaseViewModel(leuc), FragmentResultGenericListener<ISecurity.RequestKey> {

    /**
     * Starts from the stored flag, false when the key is absent; togglePasscodeEnabled and
     * onFragmentResult are the only places that change it.
     */
    val _isPasscodeEnabled = MutableLiveData(
        passcodeRepository.settingsSharedPreferences.getBoolean("moment_settings_key", false)
    )
    val isPasscodeEnabled = _isPasscodeEnabled

    /**
     * True while meFlow's latest value is a non-null user, collected within viewModelScope.
     */
    val canDeleteAccount = meRepository.meFlow
        .asLiveData(viewModelScope.coroutineContext)
        .map { me -> me != null }

    private val navigateToPasscodeSetup = MutableLiveData<Event<PasscodeVM.Args>>()
    /** The passcode screen is to be opened to set a passcode; it answers under PASSWORD_DATA. */
    val onNavigateToPasscodeSetup: LiveData<Event<PasscodeVM.Args>> = navigateToPasscodeSetup

    /**
     * Turning the passcode on opens its setup (the switch stays off until a passcode is set);
     * turning it off takes effect at once.
     */
    fun togglePasscodeEnabled(isChecked: Boolean) {
        val isEnabled = passcodeRepository.settingsSharedPreferences.getBoolean("moment_settings_key", false)
        // The stored value, not the LiveData, is compared, so a switch that echoes the false set
        // below does nothing. For example, stored false, user checks it: true differs, so setup
        // opens; an echoed false then equals the stored false and returns.
        if (isChecked == isEnabled) return
        if (isChecked) {
            // Held off until the setup screen replies, because nothing has been stored yet.
            _isPasscodeEnabled.value = false
            navigateToPasscodeSetup.set(PasscodeVM.Args(true, ISecurity.RequestKey.PASSWORD_DATA.name))
        } else {
            // Stored first, so a later onFragmentResult or a new SecurityVM reads off.
            passcodeRepository.settingsSharedPreferences.edit().putBoolean("moment_settings_key", false).apply()
            _isPasscodeEnabled.value = false
        }
    }

    val _isDeleteAccountInProgress = MutableLiveData<Boolean>()
    val isDeleteAccountInProgress = _isDeleteAccountInProgress

    override fun onFragmentResult(result: Bundle, requestKey: ISecurity.RequestKey) {
        when (requestKey) {
            // The switch shows on only if the setup screen stored true; a cancelled setup leaves
            // it off.
            ISecurity.RequestKey.PASSWORD_DATA -> _isPasscodeEnabled.value =
                passcodeRepository.settingsSharedPreferences.getBoolean("moment_settings_key", false)
        }
    }

    /** Account deletion is asked of the support through a ticket (once; a repeat only warns). */
    fun onDeleteAccountClick() = deleteAccount()

    fun deleteAccount() {
        viewModelScope.launch {
            // Set on the main dispatcher before any suspending call, so the screen can show
            // progress at once.
            _isDeleteAccountInProgress.value = true
            try {
                // A deletion request already exists: only warn the user
                if (ticketRepository.hasDeleteAccountTicket()) {
                    showToastEvent.set(Toast.Args(Toast.Action.WARNING, message = R.string.security_delete_account_request_repeat.requireString()))
                } else {
                    // Uses the first reason the repository returns; any exception from this or
                    // later steps ends in the error toast.
                    val ticketReason = ticketRepository.ticketReasons().first()
                    val ticket = ticketRepository.createTicket(
                        subject = R.string.security_delete_account_ticket_subject.requireString(),
                        ticketReason = ticketReason,
                        message = R.string.security_delete_account_ticket_message.requireString(),
                    )
                    // Runs after the ticket is created; if saving throws, the user sees the error
                    // toast rather than the success one.
                    ticketRepository.saveDeleteAccountTicket(ticket)
                    showToastEvent.set(Toast.Args(Toast.Action.INFO, message = R.string.security_delete_account_request_success.requireString()))
                }
            } catch (exception: Exception) {
                showToastEvent.set(Toast.Args(Toast.Action.ERROR, message = exception.toErrorMessage()))
            }
            // Reached after both branches and after a caught exception, so progress is always
            // cleared.
            _isDeleteAccountInProgress.value = false
        }
    }

    companion object
}

/** The app's string [this] (a string resource id). */
private fun Int.requireString(): String = App.getAppString(this)
