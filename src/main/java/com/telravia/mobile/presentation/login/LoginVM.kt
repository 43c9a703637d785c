package com.telravia.mobile.presentation.login

import android.app.Application
import android.net.Uri
import androidx.credentials.CredentialManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.logger.DebugLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * State shared by the screens of LoginActivity: the system credential store that the sign-in
 * screen reads saved passwords from and offers to save new ones to, and the switch to the sign-in
 * screen when a sign-in link opens the app.
 */
@HiltViewModel
class LoginVM @Inject constructor(
    application: Application,
    logExceptionUseCase: LogExceptionUseCase,
    val debugLogger: DebugLogger,
) : ViewModel() {

    val credentialManager: CredentialManager = CredentialManager.create(application)

    private val _navigateToSignInFragment = MutableLiveData<Unit>()
    val navigateToSignInFragment: LiveData<Unit> = _navigateToSignInFragment

    // LoginActivity passes only the links whose path names the collector; each leads to sign-in.
    fun onUriReceived(uri: Uri) {
        _navigateToSignInFragment.value = Unit
    }
}
