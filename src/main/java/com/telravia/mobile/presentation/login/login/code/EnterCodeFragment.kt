/*
 * Binds the code screen to EnterCodeVM. Typed text goes to the model, and the model's LiveData
 * drive the error text, the submit button, the toasts and the navigation. Each ViewState sets the
 * message and the resend button. A countdown coroutine tied to the view lifecycle enables resend
 * when the wait ends. render cancels any running countdown before it starts the next one, so at
 * most one countdown updates the screen at a time. A successful sign-in starts MainActivity and
 * finishes the hosting activity.
 */
package com.telravia.mobile.presentation.login.login.code

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telravia.core.org.json.addOnBackPressedCallback
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentEnterCodeBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.ToastMaker.Companion.makeText
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.mobile.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Asks for the second-factor code the CRM sent by SMS or e-mail and signs in with it. A new code
 * can be asked for once the CRM's waiting time is over; when sending is switched off the screen
 * says so and only takes a code the user got another way.
 */
@AndroidEntryPoint
class EnterCodeFragment : Hilt_EnterCodeFragment() {
    private val model: EnterCodeVM by viewModels()
    private var binding: FragmentEnterCodeBinding by viewBindings()

    /**
     * Holds the running resend countdown. It stays null until a state with a positive wait has
     * been rendered.
     */
    private var resendCountdown: Job? = null

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("auth-login-code")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEnterCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        addOnBackPressedCallback { navigateBack() }

        // Every edit is pushed to the model, and submit reads the code back from model.code rather
        // than from the field.
        binding.tilCode.editText?.addTextChangedListener { model.setCode(it.toString()) }
        // Done submits only while the button is enabled, so the keyboard cannot skip the model's
        // checks. Returning false leaves the action unconsumed.
        binding.tilCode.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.btnSubmit.isEnabled) submit()
            false
        }
        model.codeError.observe(viewLifecycleOwner) { error ->
            binding.tilCode.error = error
            binding.tilCode.isErrorEnabled = error != null
        }

        model.isSubmitBtnEnabled.observe(viewLifecycleOwner) { binding.btnSubmit.isEnabled = it }
        model.isSubmitInProgress.observe(viewLifecycleOwner) { binding.btnSubmit.showProgress(it) }
        binding.btnSubmit.setOnClickListener { submit() }

        // This observer only disables the button. Enabling it again is left to the countdown or to
        // the next render.
        model.isResendInProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress) binding.btnResend.isEnabled = false
        }
        binding.btnResend.setOnClickListener { model.resend() }

        model.viewStateLiveData.observe(viewLifecycleOwner, ::render)

        // Each event carries a handled flag, so a recreated view that observes the same event
        // again neither repeats the toast nor navigates twice.
        model.onShowToastEvent.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                makeText(requireContext(), event.value)
            }
        }
        model.onNavigateToMain.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                requireActivity().hideSoftInputAndClearFocus()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                // Back from the main screen never returns to sign-in.
                requireActivity().finish()
            }
        }

        // Focus is requested only on the first creation, not when the view is rebuilt from saved
        // state.
        if (savedInstanceState == null) binding.tilCode.editText?.requestFocus()
    }

    private fun submit() {
        requireActivity().hideSoftInputAndClearFocus()
        model.submit(model.code.value.orEmpty())
    }

    private fun navigateBack() {
        requireActivity().hideSoftInputAndClearFocus()
        parentFragmentManager.popBackStack()
    }

    private fun render(state: EnterCodeVM.ViewState) {
        // Cancelling first stops an earlier countdown from overwriting the message or re-enabling
        // resend under the new state.
        resendCountdown?.cancel()
        when (state) {
            is EnterCodeVM.ViewState.Confirm -> {
                binding.tvMessage.setText(R.string.enter_code_sent)
                binding.btnResend.isVisible = true
                // A null wait is read as 0, which enables resend at once. Confirm keeps the "sent"
                // text instead of counting the seconds down.
                waitForResend(state.secondsLeft ?: 0L, showSeconds = false)
            }
            is EnterCodeVM.ViewState.SendTimeout -> {
                binding.btnResend.isVisible = true
                waitForResend(state.secondsLeft, showSeconds = true)
            }
            // The blocked states hide resend entirely, and their countdown was already cancelled
            // above.
            EnterCodeVM.ViewState.SendBlocked -> {
                binding.tvMessage.setText(R.string.enter_code_send_blocked)
                binding.btnResend.isVisible = false
            }
            EnterCodeVM.ViewState.SendBlockedUser -> {
                binding.tvMessage.setText(R.string.enter_code_send_blocked_user)
                binding.btnResend.isVisible = false
            }
        }
    }

    // A new code can be asked for once the CRM's waiting time has run out.
    private fun waitForResend(secondsLeft: Long, showSeconds: Boolean) {
        // For example, secondsLeft 3 disables the button, shows the resend-in text with 3, 2 and 1
        // at one-second steps when showSeconds is set, and enables the button about three seconds
        // later. A value of 0 or less enables it at once.
        binding.btnResend.isEnabled = secondsLeft <= 0
        if (secondsLeft <= 0) return
        // The view lifecycle scope stops the loop when the view is destroyed, so binding is never
        // touched after that.
        resendCountdown = viewLifecycleOwner.lifecycleScope.launch {
            for (seconds in secondsLeft downTo 1) {
                if (showSeconds) binding.tvMessage.text = getString(R.string.enter_code_resend_in, seconds)
                delay(1000)
            }
            if (showSeconds) binding.tvMessage.setText(R.string.enter_code_sent)
            binding.btnResend.isEnabled = true
        }
    }

    companion object {
        /**
         * The args are kept in the fragment arguments, so they survive when the fragment is
         * recreated.
         */
        fun newInstance(args: EnterCodeVM.Args) = EnterCodeFragment().apply {
            arguments = bundleOf(EnterCodeVM.KEY_ARGS to args)
        }
    }
}
