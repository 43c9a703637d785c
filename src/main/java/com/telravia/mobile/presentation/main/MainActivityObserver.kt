/*
 * Reacts to values observed from the main screen's data sources, with the branch picked once by
 * the classId given at construction, so each instance serves one source. The Any? overload handles
 * ids 0 to 4 with plain payloads, casting each to the type that id expects. It hands any other id
 * to the Event overload after casting the payload to Event. That overload marks each unhandled
 * event as handled before acting. All branches drive MainActivity through its model, intent,
 * fragment manager, bottom bar and injected dependencies.
 */
package com.telravia.mobile.presentation.main

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.replace
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.domain.IChats
import com.telravia.mobile.domain.args.ChatDialogArgs
import com.telravia.mobile.model.mg.ConnectionState
import com.telravia.mobile.presentation.login.LoginActivity
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragment
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.delegate.ChatDialogInputDelegate
import com.telravia.mobile.presentation.main.news.NewsDialogFragment
import com.telravia.mobile.presentation.main.news.NewsVM
import com.telravia.mobile.presentation.main.onboarding.YearResultsOnboardingDialogFragment
import com.telravia.mobile.presentation.main.onboarding.YearResultsOnboardingVM
import com.telravia.mobile.presentation.main.passcode.PasscodeDialogFragment
import com.telravia.mobile.presentation.main.passcode.PasscodeVM
import com.telravia.mobile.repository.YearResultsRepositoryImpl

/**
 * Pairing an instance with a source whose payload does not match its classId fails with an
 * exception on the first emission rather than being ignored.
 */
class MainActivityObserver(private val mainActivity: MainActivity, private val classId: Int) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val activity = this.mainActivity
        when (this.classId) {
            0 -> {
                // Only true starts the connection; false is ignored, and a null payload throws on
                // the cast.
                if (o as Boolean) {
                    val model = activity.model
                    model.mgConnect()
                }
            }

            // Badge counts may arrive as any Number and are truncated to Int, so 3L becomes 3 and
            // 2.9 becomes 2.
            1 -> updateMoreItemBadgeNumber(activity, (o as Number).toInt())
            2 -> updateChatsItemBadgeNumber(activity, (o as Number).toInt())
            3 -> {
                // The cast only checks that the payload is Unit; nothing from it is used.
                o as Unit
                // Reading the injected dependency fails fast when it was never initialized
                activity.iLoginActivity
                activity.startActivity(
                    Intent(this.mainActivity, LoginActivity::class.java).apply {
                        // The intent MainActivity was launched with travels as an extra, so
                        // LoginActivity can see the original launch data.
                        putExtra("mainActivityIntent", activity.intent)
                    }
                )
                // Finishing after the start takes MainActivity out of the task, so going back from
                // login does not land on this screen.
                activity.finish()
            }

            4 -> {
                // Any other connection state, including null, is ignored.
                if (o == ConnectionState.CONNECTED) {
                    val model = activity.model
                    model.onMgConnected()
                }
            }
            else -> onChanged(o as Event<*>)
        }
    }

    /**
     * Covers ids 5 and above; any id not matched below, such as 13, falls to the last branch,
     * which expects a String payload.
     */
    fun onChanged(event: Event<*>) {
        val activity = this.mainActivity
        when (this.classId) {
            5 -> {
                // Setting handled before acting makes a second delivery of the same Event, for
                // example after re-subscribing, do nothing.
                if (!event.handled) {
                    event.handled = true
                    event.value as Unit
                    // Restarts MainActivity with a copy of the current extras, finishing the old
                    // instance and passing 0, 0 to overridePendingTransition so no transition
                    // animation is requested.
                    val intent = Intent(this.mainActivity, MainActivity::class.java)
                        .putExtras(activity.intent)
                    activity.startActivity(intent)
                    activity.finish()
                    activity.overridePendingTransition(0, 0)
                }
            }

            6 -> {
                if (!event.handled) {
                    event.handled = true
                    event.value as Unit
                    activity.finish()
                }
            }

            7 -> {
                if (!event.handled) {
                    event.handled = true
                    event.value as Unit
                    // Reading the injected dependency fails fast when it was never initialized
                    activity.iSecurity
                    val args = PasscodeVM.Args(false, "PASSCODE")
                    val bundle = Bundle()
                    bundle.putParcelable("args", args)
                    val fragment = PasscodeDialogFragment()
                    fragment.arguments = bundle
                    // The tag "passcode" lets this dialog be found later in the fragment manager.
                    activity.supportFragmentManager.show(fragment, "passcode")
                }
            }

            8 -> {
                if (!event.handled) {
                    event.handled = true
                    // The list is cast without checking its element type and passed as is into
                    // NewsVM.Args.
                    @Suppress("UNCHECKED_CAST")
                    val param = event.value as List<Nothing>
                    // Reading the injected dependency fails fast when it was never initialized
                    activity.iNews
                    val fragment = NewsDialogFragment()
                    fragment.arguments = bundleOf(
                        "args" to NewsVM.Args(R.string.news_title, "KEY_REQUEST_NEWS", param)
                    )
                    activity.supportFragmentManager.show(fragment)
                }
            }

            9 -> {
                if (!event.handled) {
                    event.handled = true
                    event.value as Unit
                    // When the back stack is not empty nothing is shown, yet the event is still
                    // consumed and will not retry.
                    if (mainActivity.isBackStackEmpty) {
                        // The cast throws if the repository is any other implementation, since the
                        // preferences are read from the concrete class.
                        val yearResultsRepository =
                            mainActivity.iYearResults.yearResultsRepository as YearResultsRepositoryImpl
                        val preferences = yearResultsRepository.settingsSharedPreferences
                        // The year results onboarding is shown only once
                        if (!preferences.getBoolean("KEY_YEAR_RESULTS_2024_SHOWED", false)) {
                            val fragment = YearResultsOnboardingDialogFragment()
                            fragment.arguments = bundleOf(
                                "args" to YearResultsOnboardingVM.Args(
                                    "YEAR_RESULTS_ONBOARDING",
                                    YearResultsOnboardingVM.YEAR_RESULTS
                                )
                            )
                            mainActivity.supportFragmentManager.show(fragment)
                            // The flag is written right after show is called, so the dialog will
                            // not appear again even if it is dismissed at once; apply saves the
                            // write in the background.
                            val editor = preferences.edit()
                            editor.putBoolean("KEY_YEAR_RESULTS_2024_SHOWED", true)
                            editor.apply()
                        }
                    }
                }
            }

            10 -> {
                if (!event.handled) {
                    event.handled = true
                    event.value as Unit
                    // With no current fragment, or none attached to a manager, nothing happens;
                    // otherwise the promo is placed in that fragment's child manager.
                    mainActivity.currentFragment?.childFragmentManager?.let {
                        mainActivity.iV11Promo.showV11Promo(it)
                    }
                }
            }

            11 -> {
                if (!event.handled) {
                    event.handled = true
                    event.value as Unit
                    // Moves the bottom bar selection to the more tab.
                    activity.binding.bnvMain.selectedItemId = R.id.menu_tab_more
                }
            }

            12 -> {
                if (!event.handled) {
                    event.handled = true
                    val args = event.value as ChatDialogArgs
                    // Three outcomes: the same chat already open only gets the draft text, for
                    // example chat 7 open and args.chatId 7; a different chat is popped and
                    // replaced; any other screen is replaced by a new chat dialog.
                    if (activity.currentFragment is IChats.ChatDialogFragment) {
                        val chatCurrentArgs =
                            (activity.currentFragment as ChatDialogFragment).arguments?.getParcelable<ChatDialogArgs>(
                                "args"
                            )
                        // If the open dialog has no args or no chat, the left side is null, so
                        // this branch is taken only when args.chatId is also null.
                        if (chatCurrentArgs?.chat?.id == args.chatId) {
                            (activity.currentFragment as ChatDialogFragment).let { chatDF ->
                                chatDF.model.inputDelegate.setViewState(
                                    ChatDialogInputDelegate.ViewState.Simple(
                                        args.draftText,
                                        null
                                    )
                                )
                            }
                        } else {
                            // Removes the open chat from the back stack before the new dialog is
                            // put in its place.
                            activity.supportFragmentManager.popBackStack()
                            activity.iChats
                            val fragment = ChatDialogFragment()
                            fragment.arguments = bundleOf("args" to args)
                            // Puts the new dialog into the fcv_main container with a null third
                            // argument.
                            activity.supportFragmentManager.replace(
                                R.id.fcv_main,
                                fragment,
                                null
                            )
                        }
                    } else {
                        activity.iChats
                        val fragment = ChatDialogFragment()
                        fragment.arguments = bundleOf("args" to args)
                        activity.supportFragmentManager.replace(
                            R.id.fcv_main,
                            fragment,
                            null
                        )
                    }
                }
            }

            else -> {
                if (!event.handled) {
                    event.handled = true
                    // The payload must be a String; it becomes the input text of the open chat
                    // with no second value, and it is dropped when no chat dialog is showing.
                    val text = event.value as String
                    if (activity.currentFragment is IChats.ChatDialogFragment) {
                        (activity.currentFragment as ChatDialogFragment).let { chatDF ->
                            chatDF.model.inputDelegate.setViewState(
                                ChatDialogInputDelegate.ViewState.Simple(
                                    text,
                                    null
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
