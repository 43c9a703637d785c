/*
 * Holds the welcome screen's navigation requests as LiveData carrying one-shot Events and turns
 * fragment results into them. The fragment sets an Event on click and observes the paired
 * onNavigate field. A REGISTER result sets a fresh sign-in Event.
 */
package com.telravia.mobile.presentation.login.welcome

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.presentation.login.login.signin.SignInVM
import com.telravia.mobile.presentation.login.register.RegisterVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WelcomeVM @Inject constructor(val applicationRepository: ApplicationRepository) : ViewModel(), FragmentResultGenericListener<WelcomeVM.RequestKey> {

    val navigateToSignIn = MutableLiveData<Event<SignInVM.Args>>()
    /**
     * Same object as navigateToSignIn, so setting one notifies observers of the other.
     */
    val onNavigateToSignIn: MutableLiveData<Event<SignInVM.Args>> = navigateToSignIn

    val navigateToRegister = MutableLiveData<Event<RegisterVM.Args>>()
    val onNavigateToRegister: MutableLiveData<Event<RegisterVM.Args>> = navigateToRegister

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            // The result bundle is ignored, and any REGISTER result opens sign-in with default
            // args.
            RequestKey.REGISTER -> navigateToSignIn.set(SignInVM.Args())
        }
    }

    /**
     * WelcomeFragment listens for every value, so a new key also needs a branch in
     * onFragmentResult.
     */
    enum class RequestKey {
        REGISTER
    }

}
