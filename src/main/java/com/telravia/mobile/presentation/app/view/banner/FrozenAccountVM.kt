package com.telravia.mobile.presentation.app.view.banner

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.presentation.intent.IntentLauncher
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.impl.ITicketsImpl
import com.yandex.metrica.uiaccessor.a
import kotlinx.coroutines.launch
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase

/**
 * Holds the frozen-account flag and whether a support ticket was created. The ticket flag is kept
 * in the settings preferences, so it survives a restart.
 */
class FrozenAccountVM(
    val application: Application,
    private val settingsSharedPreferences: SharedPreferences,
    val iTickets: ITicketsImpl,
    settingsRepository: SettingsRepository,
    private val isMeRepository: MeRepository,
    val firebaseRemoteConfig: FirebaseRemoteConfigRepository,
    val isFirebaseConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
    private val isFrozenAccountUseCase: IsFrozenAccountUseCase,
    val intentLauncher: IntentLauncher,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase), FragmentResultListener {

    private val isFrozenAccount = MutableLiveData(false)
    val onFrozenAccount get() = isFrozenAccount

    /**
     * Read synchronously at construction, so observers get the stored value as their first value.
     */
    private val frozenAccountTicketCreated = MutableLiveData(
        settingsSharedPreferences.getBoolean(
            "KEY_FROZEN_ACCOUNT_TICKET_CREATED",
            false
        )
    )
    val onfrozenAccountTicketCreated get() = frozenAccountTicketCreated

    init {
        // The repository receives this view model. The collection runs in viewModelScope, so it is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            settingsRepository.observeFrozenAccount(this@FrozenAccountVM)
        }
    }

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle,
    ) {
        when (requestKey) {
            "REQUEST_KEY_FROZEN_ACCOUNT_TIKET_CREATED" -> {
                // commit writes the flag to disk before the LiveData changes, so a restart right
                // after the ticket still sees true.
                settingsSharedPreferences.edit(commit = true) {
                    putBoolean("KEY_FROZEN_ACCOUNT_TICKET_CREATED", true)
                }
                frozenAccountTicketCreated.value = true
            }
        }
    }
}
