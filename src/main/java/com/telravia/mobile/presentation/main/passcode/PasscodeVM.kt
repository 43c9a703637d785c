package com.telravia.mobile.presentation.main.passcode

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.domain.repository.SessionRepository
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class PasscodeVM(private val sessionRepository: SessionRepository) : ViewModel() {

    /** Signs out from the passcode screen, once its logout button is confirmed. */
    fun logout() {
        viewModelScope.launch { sessionRepository.logout() }
    }

    // Parcelled as an int flag followed by a nullable string.
    @Parcelize
    class Args(
        @JvmField val isSetupMode: Boolean,
        @JvmField val requestKey: String?
    ) : Parcelable
}
