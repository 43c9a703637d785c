/*
 * Shows the login welcome screen with an animated background and sign-in and register buttons. A
 * click sets a one-shot Event in WelcomeVM. The matching observer here consumes it once and swaps
 * the fcv_login container's content for the target fragment. Fragment results for every
 * WelcomeVM.RequestKey go to the view model, so a REGISTER result comes back through the same
 * sign-in observer. The background animator starts once the view exists and then pauses and
 * resumes with the fragment.
 */
package com.telravia.mobile.presentation.login.welcome

import android.animation.Animator
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.core.org.json.viewBindings
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentWelcomeBinding
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.login.login.signin.SignInFragment
import com.telravia.mobile.presentation.login.login.signin.SignInVM
import com.telravia.mobile.presentation.login.register.RegisterFragment
import com.telravia.mobile.presentation.login.register.RegisterVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment(0) {

    private val model: WelcomeVM by viewModels()
    private var binding by viewBindings<FragmentWelcomeBinding>()
    /**
     * Assigned only in onViewCreated, which runs before onResume, so the pause and resume calls
     * find it initialized.
     */
    private lateinit var animator: Animator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        animator.pause()
    }

    override fun onResume() {
        super.onResume()
        animator.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // Registers for every RequestKey value with the view model as receiver, so a result under
        // REGISTER reaches WelcomeVM.onFragmentResult.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, WelcomeVM.RequestKey.values(), model)
        with(btnWelcomeLogin) observeNavigateToSignIn@{
            model.onNavigateToSignIn.observe(viewLifecycleOwner) {
                // LiveData hands its last Event to each new observer, for example after the view
                // is recreated. The handled flag stops that replay from navigating a second time.
                if (!it.handled) {
                    it.handled = true
                    val args = it.value
                    val fragment = SignInFragment().apply {
                        arguments = bundleOf("KEY_ARGS_SIGN_IN" to args)
                    }
                    parentFragmentManager.replace(R.id.fcv_login, fragment, null)
                }
            }
            setOnClickListener {
                // Sends default SignInVM.Args. The observer above does the navigation.
                model.navigateToSignIn.set(SignInVM.Args())
            }
        }

        with(btnWelcomeRegister) observeNavigateToRegister@{
            model.onNavigateToRegister.observe(viewLifecycleOwner) {
                if (!it.handled) {
                    it.handled = true
                    val args = it.value
                    val fragment = RegisterFragment().apply {
                        arguments = bundleOf("args" to args)
                    }
                    // Unlike the sign-in replace, this transaction is given RegisterVM's
                    // transaction name.
                    parentFragmentManager.replace(R.id.fcv_login, fragment, RegisterVM.FRAGMENT_TRANSACTION_NAME)
                }
            }

            // Color the button text up to and including the question mark
            isAllCaps = false
            val title = this@WelcomeFragment.resources.getString(R.string.welcome_register).uppercase()
            val spannable = SpannableString(title)
            val typedArray = requireContext().obtainStyledAttributes(R.style.Theme_Launch, intArrayOf(R.attr.brandExtraLight))
            // Falls back to 0 if the theme does not resolve brandExtraLight. The array must be
            // recycled after the read.
            val color = typedArray.getColor(0, 0)
            typedArray.recycle()
            // The end index is exclusive, so with '?' at index 5 the span covers indexes 0 to 5.
            // With no '?', indexOf returns -1 and the range 0..0 colors nothing.
            spannable.setSpan(ForegroundColorSpan(color), 0, title.indexOf('?') + 1, 0)
            text = spannable

            // Registration is offered only for the Telravia flavour with a Russian primary locale
            isVisible = model.applicationRepository.let { applicationRepository ->
                applicationRepository.appFlavour == Flavour.TELRAVIA && applicationRepository.primaryLocale.language == ApplicationRepository.LOCALE_RUSSIAN.language
            }
            setOnClickListener {
                // The REGISTER key's name travels in the args and matches a key the fragment
                // already listens for.
                model.navigateToRegister.set(RegisterVM.Args(WelcomeVM.RequestKey.REGISTER.name))
            }
        }
        animator = wsvBackground.animator
        // Started only after the listeners and observers are set up. After that, onPause and
        // onResume drive it.
        animator.start()
    }

}
