/*
 * Holds the frozen-account banner's view state: whether the account is frozen and whether a
 * support ticket was already created. The ticket flag is persisted in SharedPreferences, loaded
 * when the VM is built and set to true by onFragmentResult once the ticket screen reports back. On
 * creation the VM hands itself to settingsRepository.observeFrozenAccount inside viewModelScope.
 * getDescription picks the banner text from the current user and the ticket flag.
 */
package com.telravia.mobile.presentation.app.view.banner

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.presentation.intent.IntentLauncher
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.impl.ITicketsImpl
import com.telravia.mobile.presentation.app.model.isAdmin
import kotlinx.coroutines.launch
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase

/**
 * The public properties application, iTickets, firebaseRemoteConfig,
 * isFirebaseConfigEnabledUseCase and intentLauncher are read by DescriptionClickableSpan, so they
 * must stay public.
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

    /**
     * Starts false until a value is posted; onFrozenAccount returns this same LiveData object.
     */
    private val isFrozenAccount = MutableLiveData(false)
    val onFrozenAccount get() = isFrozenAccount

    /**
     * Read synchronously at construction, so a ticket created in an earlier session still counts
     * after a restart.
     */
    private val frozenAccountTicketCreated = MutableLiveData(
        settingsSharedPreferences.getBoolean(
            "KEY_FROZEN_ACCOUNT_TICKET_CREATED",
            false
        )
    )
    val onfrozenAccountTicketCreated get() = frozenAccountTicketCreated

    init {
        // Running in viewModelScope, the observation is cancelled when the view model is cleared.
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
                // commit = true writes to disk before the LiveData update, so the flag is stored
                // even if the process ends right after.
                settingsSharedPreferences.edit(commit = true) {
                    putBoolean("KEY_FROZEN_ACCOUNT_TICKET_CREATED", true)
                }
                frozenAccountTicketCreated.value = true
            }
        }
    }

    /**
     * The banner's text, as AutoPaymentErrorVM words its own: non-admins are told to contact their
     * administrator; an admin without a ticket gets a support link (a [DescriptionClickableSpan]
     * on its words), an admin whose ticket was created gets plain text.
     */
    fun getDescription(isTicketCreated: Boolean, fragmentManager: FragmentManager?): CharSequence {
        // Reads the user once per call, not as a flow, so the text reflects the user at the moment
        // of the call.
        val me = isMeRepository.me
        if (!isAdmin(me)) {
            return application.getString(R.string.frozen_account_contact_administrator)
        }
        if (isTicketCreated) {
            return application.getString(R.string.frozen_account_ticket_created_description)
        }
        val name = application.getString(R.string.frozen_account_to_technical_support)
        val description = application.getString(R.string.frozen_account_technical_support_description, name)
        val spannable = SpannableString(description)
        // The offset is computed once and reused for both ends of the span, which covers just the
        // support phrase inside the description.
        val start = description.indexOf(name)
        spannable.setSpan(
            DescriptionClickableSpan(this, fragmentManager),
            start,
            start + name.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}
