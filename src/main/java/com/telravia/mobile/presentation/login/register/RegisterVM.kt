/*
 * Holds the registration page address and the navigation event that RegisterFragment observes.
 * When the page reports completion, the bridge calls onRegistrationSuccess. That method logs a
 * sign-up event to the analytics loggers and then emits the event. When created, the model reads
 * the Args parcel stored under "args" in its saved state.
 */
package com.telravia.mobile.presentation.login.register

import android.net.Uri
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.telravia.core.android.getOrThrow
import com.telravia.core.postCall
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.model.logger.LoggerEvent

import kotlinx.parcelize.Parcelize

class RegisterVM(
    applicationRepository: ApplicationRepository,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : ViewModel() {

    @Parcelize
    class Args(val requestKey: String) : Parcelable

    companion object {
        /**
         * RegisterSuccessFragment pops back to and including the transaction with this name, and
         * sends its empty result under RESULT_KEY.
         */
        const val FRAGMENT_TRANSACTION_NAME = "REGISTER_FRAGMENT_TRANSACTION_NAME"
        const val RESULT_KEY = "REGISTER"
    }

    /**
     * The address is built once per model. Its query parameters keep the order they are appended
     * in, so it ends with ?utm_source=mobile&utm_medium=app&utm_campaign=newclient_android.
     */
    val registrationUrl: String =
        with(Uri.parse("https://account.vendor.example/lead-form/").buildUpon()) {
            appendQueryParameter("utm_source", "mobile")
            appendQueryParameter("utm_medium", "app")
            appendQueryParameter("utm_campaign", "newclient_android")
        }.toString()

    private val navigateToRegistrationSuccess: MutableLiveData<Event<Unit>> = MutableLiveData()
    val onNavigateToRegistrationSuccess = navigateToRegistrationSuccess

    init {
        val args = handle.getOrThrow<Args>("args")
    }

    fun onRegistrationSuccess() {
        // Every logger gets the same SignUp event. With no loggers, nothing is logged but
        // navigation still happens.
        for (logger in logAnalyticsEventUseCase.loggers) {
            logger.log(LoggerEvent(LoggerEvent.Code.SignUp, "Sign up"))
        }
        // The navigation event is emitted only after all loggers have been called.
        navigateToRegistrationSuccess.postCall()
    }
}
