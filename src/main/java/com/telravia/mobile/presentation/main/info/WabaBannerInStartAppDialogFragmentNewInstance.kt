package com.telravia.mobile.presentation.main.info

import androidx.core.os.bundleOf
import com.telravia.mobile.R

/**
 * The start-app WABA banner (InfoBannerNavDelegate's start-app branch): its support ticket is the
 * WABA banner's (subject, message and ticket-created key).
 */
fun WabaBannerInStartAppDialogFragment.Companion.newInstance(): WabaBannerInStartAppDialogFragment =
    WabaBannerInStartAppDialogFragment().apply {
        arguments = bundleOf(
            "KEY_BASE_BANNER_WITH_CREATE_TICKET_ARGS" to BaseBannerWithCreateTicketVM.Args(
                R.string.waba_banner_create_ticket_subject,
                R.string.waba_banner_create_ticket_message,
                WabaBannerDialogFragment.KEY_WABA_TICKET_CREATED
            )
        )
    }
