/*
 * Handles a tap on the support link inside a banner description, choosing what to do from the
 * concrete type of the view model that created the span. Each of the three handled types reads its
 * own support message from remote config. If the WhatsApp option is enabled, it opens WhatsApp
 * with the support phone and that message; otherwise it opens a ticket-creation fragment that
 * carries a request key. That key is the one the view model's onFragmentResult checks to record
 * that a ticket was made. A view model of any other type does nothing on click.
 */
package com.telravia.mobile.presentation.app.view.banner

import com.telravia.mobile.presentation.app.utils.replace
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import com.telravia.mobile.R
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

/**
 * fragmentManager may be null; in that case the ticket route is skipped, and only the WhatsApp
 * route can act.
 */
class DescriptionClickableSpan(
    private val model: BaseViewModel,
    private val fragmentManager: FragmentManager?,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The branches differ only in the message config key and the request key; a new banner
        // type needs its own branch here, or its clicks do nothing.
        when (model) {
            is FrozenAccountVM -> {
                with(model) {
                    // Inside with(model), the names resolve to the public properties of
                    // FrozenAccountVM, so those properties must stay public.
                    val message = firebaseRemoteConfig.getStringConfig(FirebaseRemoteConfigRepository.RemoteStringConfig.paymentSupportFrozenMessage)
                    if (isFirebaseConfigEnabledUseCase.execute(FirebaseRemoteConfigRepository.RemoteConfig.isPaymentSupportSendToWhatsApp)) {
                        val phone = firebaseRemoteConfig.getStringConfig(FirebaseRemoteConfigRepository.RemoteStringConfig.paymentSupportPhone)
                        intentLauncher.launchWhatsApp(phone, message)
                    } else if (fragmentManager != null) {
                        // The request key here must match the branch in
                        // FrozenAccountVM.onFragmentResult, or the created ticket is never
                        // persisted.
                        fragmentManager.replace(
                            R.id.fcv_main,
                            iTickets.newCreateTicketInstance(
                                "REQUEST_KEY_FROZEN_ACCOUNT_TIKET_CREATED",
                                application.getString(R.string.license_technical_support_subject),
                                message
                            ),
                            null
                        )
                    }
                }
            }
            is AutoPaymentErrorVM -> {
                with(model) {
                    // Uses the auto-payment message key; the WhatsApp check and phone key are the
                    // same as in the other branches.
                    val message = firebaseRemoteConfig.getStringConfig(FirebaseRemoteConfigRepository.RemoteStringConfig.paymentSupportAutoPaymentMessage)
                    if (isFirebaseConfigEnabledUseCase.execute(FirebaseRemoteConfigRepository.RemoteConfig.isPaymentSupportSendToWhatsApp)) {
                        val phone = firebaseRemoteConfig.getStringConfig(FirebaseRemoteConfigRepository.RemoteStringConfig.paymentSupportPhone)
                        intentLauncher.launchWhatsApp(phone, message)
                    } else if (fragmentManager != null) {
                        // The key passed here matches AutoPaymentErrorVM.onFragmentResult, which
                        // sets the ticket-created flag that stateFlow reads.
                        fragmentManager.replace(
                            R.id.fcv_main,
                            iTickets.newCreateTicketInstance(
                                "REQUEST_KEY_AUTO_PAYMENT_ERROR_TIKET_CREATED",
                                application.getString(R.string.license_technical_support_subject),
                                message
                            ),
                            null
                        )
                    }
                }
            }
            is LicenseExpirationVM -> {
                with(model) {
                    // Uses the tariff message key for the license-expiration banner.
                    val message = firebaseRemoteConfig.getStringConfig(FirebaseRemoteConfigRepository.RemoteStringConfig.paymentSupportTariffMessage)
                    if (isFirebaseConfigEnabledUseCase.execute(FirebaseRemoteConfigRepository.RemoteConfig.isPaymentSupportSendToWhatsApp)) {
                        val phone = firebaseRemoteConfig.getStringConfig(FirebaseRemoteConfigRepository.RemoteStringConfig.paymentSupportPhone)
                        intentLauncher.launchWhatsApp(phone, message)
                    } else if (fragmentManager != null) {
                        // LicenseExpirationVM must handle this request key for its ticket result
                        // to be recorded.
                        fragmentManager.replace(
                            R.id.fcv_main,
                            iTickets.newCreateTicketInstance(
                                "REQUEST_KEY_LICENSE_EXPIRATION_TIKET_CREATED",
                                application.getString(R.string.license_technical_support_subject),
                                message
                            ),
                            null
                        )
                    }
                }
            }
        }
    }
}
