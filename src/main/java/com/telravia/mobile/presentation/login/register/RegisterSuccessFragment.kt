/*
 * Shown after a successful registration, it lets the user open an email app or go on to log in.
 * Both the login button and a back press send an empty fragment result under RegisterVM.RESULT_KEY
 * to the parent manager, so a listener registered for that key hears that registration ended. The
 * login button then pops back past the transaction named RegisterVM.FRAGMENT_TRANSACTION_NAME. A
 * back press instead continues the normal back handling.
 */
package com.telravia.mobile.presentation.login.register

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.addCallback
import androidx.fragment.app.FragmentManager

import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentRegisterSuccessBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.toast.makeText

class RegisterSuccessFragment : Hilt_RegisterSuccessFragment() {

    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("auth-registration-result")
    private var binding: FragmentRegisterSuccessBinding by viewBindings()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegisterSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The form screen clears this flag only in onDetach, which does not run while that screen
        // sits on the back stack, so the flag is cleared here too.
        requireActivity().window.clearFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        binding.btnNavigateToEmail.setOnClickListener {
            try {
                // The intent launches the main activity of an app in the email category.
                // startActivity throws when no installed app matches, and the catch below handles
                // that.
                val intent = Intent.makeMainSelectorActivity(
                    Intent.ACTION_MAIN,
                    Intent.CATEGORY_APP_EMAIL
                )
                // Starts the email app in its own task instead of on top of this app's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                // If no email app can be started, the user sees an error toast and stays on this
                // screen.
                requireContext().makeText(
                    Toast.Args(
                        action = Toast.Action.ERROR,
                        message = App.APPLICATION.getString(R.string.email_client_not_found)
                    )
                )
            }
        }

        binding.btnLogin.setOnClickListener {
            parentFragmentManager.apply {
                // The result is set before the pop so that it is waiting when the listening
                // fragment is started again.
                setFragmentResult(RegisterVM.RESULT_KEY, Bundle.EMPTY)
                // POP_BACK_STACK_INCLUSIVE also removes the named entry itself, so the form and
                // this screen both leave the stack in one step.
                popBackStack(RegisterVM.FRAGMENT_TRANSACTION_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }

        // The callback is tied to this fragment's lifecycle, so it stops receiving presses once
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            parentFragmentManager.setFragmentResult(RegisterVM.RESULT_KEY, Bundle.EMPTY)
            // The callback disables itself first, so the re-dispatched press reaches the next
            // handler instead of looping back here.
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
