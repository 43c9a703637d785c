/*
 * Turns a banner type into the matching info banner dialog and shows it on a fragment manager.
 * Requests arrive either directly through navigateTo or as navigation events that attachFragment
 * observes for a host fragment, and both paths end in onNavigateTo. Four of the types build their
 * dialog with an Args value under one shared bundle key, holding a subject string, a message
 * string and a result key. The WABA start-app type uses its own newInstance factory instead.
 */
package com.telravia.mobile.presentation.impl

import com.telravia.mobile.presentation.app.utils.show
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.telravia.mobile.R
import com.telravia.mobile.domain.IInfoBannerNavDelegate
import com.telravia.mobile.domain.ITaskListNavDelegate
import com.telravia.mobile.presentation.main.common.BaseNavDelegate
import com.telravia.mobile.presentation.main.info.BaseBannerWithCreateTicketVM
import com.telravia.mobile.presentation.main.info.ChatAndWABABannerDialogFragment
import com.telravia.mobile.presentation.main.info.ChatBannerDialogFragment
import com.telravia.mobile.presentation.main.info.ChatBannerInStartAppDialogFragment
import com.telravia.mobile.presentation.main.info.WabaBannerDialogFragment
import com.telravia.mobile.presentation.main.info.WabaBannerInStartAppDialogFragment
import com.telravia.mobile.presentation.main.info.newInstance
import kotlinx.parcelize.Parcelize

class InfoBannerNavDelegate : BaseNavDelegate(), IInfoBannerNavDelegate, ITaskListNavDelegate {
    /**
     * The interface is sealed, so the when in onNavigateTo covers every type without an else. Each
     * type is a Parcelable singleton that holds no data.
     */
    sealed interface InfoBannerType : Parcelable {
        @Parcelize
        object InfoWabaDialog : InfoBannerType
        @Parcelize
        object InfoChatDialog : InfoBannerType
        @Parcelize
        object InfoChatDialogInStartApp : InfoBannerType
        @Parcelize
        object InfoChatAndWabaDialog : InfoBannerType
        @Parcelize
        object InfoWabaDialogInStartApp : InfoBannerType
    }

    fun onNavigateTo(fragmentManager: FragmentManager, type: InfoBannerType) {
        when (type) {
            InfoBannerType.InfoWabaDialog -> {
                val fragment = WabaBannerDialogFragment()
                // The bundle key is the same for all four Args-based branches, and only the
                // strings and the result key differ.
                fragment.arguments = bundleOf(
                    "KEY_BASE_BANNER_WITH_CREATE_TICKET_ARGS" to BaseBannerWithCreateTicketVM.Args(
                        R.string.waba_banner_create_ticket_subject,
                        R.string.waba_banner_create_ticket_message,
                        WabaBannerDialogFragment.KEY_WABA_TICKET_CREATED
                    )
                )
                fragmentManager.show(fragment)
            }

            InfoBannerType.InfoChatDialog -> {
                val fragment = ChatBannerDialogFragment()
                fragment.arguments = bundleOf(
                    "KEY_BASE_BANNER_WITH_CREATE_TICKET_ARGS" to BaseBannerWithCreateTicketVM.Args(
                        R.string.chat_banner_create_ticket_subject,
                        R.string.chat_banner_create_ticket_message,
                        ChatBannerDialogFragment.KEY_CHAT_TICKET_CREATED
                    )
                )
                fragmentManager.show(fragment)
            }

            // Uses its own subject and message strings but the plain chat banner's result key, so
            // a listener on KEY_CHAT_TICKET_CREATED hears from both chat variants.
            InfoBannerType.InfoChatDialogInStartApp -> {
                val fragment = ChatBannerInStartAppDialogFragment()
                fragment.arguments = bundleOf(
                    "KEY_BASE_BANNER_WITH_CREATE_TICKET_ARGS" to BaseBannerWithCreateTicketVM.Args(
                        R.string.chat_banner_in_start_app_create_ticket_subject,
                        R.string.chat_banner_in_start_app_create_ticket_message,
                        ChatBannerDialogFragment.KEY_CHAT_TICKET_CREATED
                    )
                )
                fragmentManager.show(fragment)
            }

            InfoBannerType.InfoChatAndWabaDialog -> {
                val fragment = ChatAndWABABannerDialogFragment()
                fragment.arguments = bundleOf(
                    "KEY_BASE_BANNER_WITH_CREATE_TICKET_ARGS" to BaseBannerWithCreateTicketVM.Args(
                        R.string.chat_and_waba_banner_create_ticket_subject,
                        R.string.chat_and_waba_banner_create_ticket_message,
                        ChatAndWABABannerDialogFragment.KEY_CHAT_AND_WABA_TICKET_CREATED
                    )
                )
                fragmentManager.show(fragment)
            }

            // This is the only branch that builds its dialog through newInstance instead of
            // setting an Args bundle here.
            InfoBannerType.InfoWabaDialogInStartApp ->
                fragmentManager.show(WabaBannerInStartAppDialogFragment.newInstance())
        }
    }

    override fun attachFragment(host: Fragment) {
        // Observes with the view lifecycle, so this must be called once the host's view exists,
        // and the observer is dropped when that view is destroyed.
        onNavigateEventLiveData.observe(host.viewLifecycleOwner) { event ->
            val type = event.value
            // Because && short-circuits, getContentIfNotHandled is called only for banner types,
            // so events carrying other values are left unconsumed here.
            if (type is InfoBannerType && event.getContentIfNotHandled() != null) {
                // The dialog goes on the host's child manager, so it belongs to the host fragment.
                onNavigateTo(host.childFragmentManager, type)
            }
        }
    }

    /**
     * Values of any other type are ignored without error.
     */
    override fun navigateTo(fragmentManager: FragmentManager, value: Any) {
        if (value is InfoBannerType) {
            onNavigateTo(fragmentManager, value)
        }
    }
}
