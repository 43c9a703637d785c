/*
 * Builds the auto-payment-error banner state by combining three flows (the current user, the
 * banner-closed flag and the ticket-created flag) and recomputing it in invoke whenever any of
 * them emits. Whether errors exist is fetched from referenceRepository only when a different user
 * arrives, and the result is cached in two fields that every collector shares. When there is no
 * error and the dev override is off, the stored banner state is cleared and null is emitted.
 * getDescription turns a state into banner text. For an admin who has no ticket, that text holds a
 * DescriptionClickableSpan whose ticket screen reports back through onFragmentResult, which sets
 * the ticket-created flag that stateFlow reads.
 */
package com.telravia.mobile.presentation.app.view.banner

import android.app.Application
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AutoPaymentErrorRepository
import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.debug.DevBooleanConfig
import com.telravia.mobile.model.user.Me
import com.telravia.mobile.presentation.app.model.isAdmin
import com.telravia.mobile.presentation.intent.IntentLauncher
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.impl.ITicketsImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The public properties application, iTickets, firebaseRemoteConfig,
 * isFirebaseConfigEnabledUseCase and intentLauncher are read by DescriptionClickableSpan through
 * with(model), so they must stay public.
 */
class AutoPaymentErrorVM(
    val application: Application,
    val iTickets: ITicketsImpl,
    private val isMeRepository: MeRepository,
    private val referenceRepository: ReferenceRepository,
    private val devModeRepository: DevModeRepository,
    private val bannerRepository: AutoPaymentErrorRepository,
    val isFirebaseConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
    val firebaseRemoteConfig: FirebaseRemoteConfigRepository,
    val intentLauncher: IntentLauncher,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase), FragmentResultListener {

    /**
     * isAdmin and isTikedCreated together choose which text getDescription returns.
     */
    data class AutoPaymentErrorState(
        val isBannerVisible: Boolean,
        val isTikedCreated: Boolean,
        val isAdmin: Boolean
    ) {
        /** The full banner shows until the user closes it; the compact tooltip stands in after that. */
        val needShowBanner: Boolean get() = isBannerVisible
    }

    /**
     * The user for whom isAutoPaymentError was last fetched; an unequal Me triggers a fresh fetch,
     * an equal one reuses the cached flag.
     */
    private var oldMe: Me? = null

    /**
     * Cached answer to whether referenceRepository reported any auto-payment errors for oldMe.
     */
    private var isAutoPaymentError = false

    /**
     * combine gives a cold flow, so each collector runs its own invoke calls, but all of them
     * share oldMe and isAutoPaymentError.
     */
    val stateFlow: Flow<AutoPaymentErrorState?> by lazy {
        combine(
            isMeRepository.meFlow,
            bannerRepository.bannerClosedFlow,
            bannerRepository.ticketCreatedFlow,
            this@AutoPaymentErrorVM::invoke
        )
    }

    private suspend fun invoke(
        me: Me?,
        isClosedBanner: Boolean,
        isTikedCreated: Boolean,
    ): AutoPaymentErrorState? {
        // A null user resets the cache, so the next non-null user always triggers a fetch.
        if (me == null) {
            oldMe = null
            isAutoPaymentError = false
        } else {
            if (oldMe != me) {
                isAutoPaymentError = referenceRepository.getAutoPaymentErrors().isNotEmpty()
                oldMe = me
            }
        }
        if (oldMe != me) {
            isAutoPaymentError = referenceRepository.getAutoPaymentErrors().isNotEmpty()
            oldMe = me
        }
        // The dev flag forces a state even without errors: no errors, flag on and banner not
        // closed gives isBannerVisible = true.
        val isDemoConfig = devModeRepository.isConfigEnabled(DevBooleanConfig.FORCE_AUTO_PAYMENT_ERROR)
        return if (isAutoPaymentError || isDemoConfig) {
            AutoPaymentErrorState(
                isBannerVisible = !isClosedBanner,
                isTikedCreated = isTikedCreated,
                isAdmin = isAdmin(me)
            )
        } else {
            // Every emission without an error calls clearBannerState, so closed and ticket flags
            // are not kept once the errors are gone.
            bannerRepository.clearBannerState()
            null
        }
    }

    fun getDescription(
        state: AutoPaymentErrorState,
        fragmentManager: FragmentManager?
    ): CharSequence {
        val admin = state.isAdmin
        val showTiketCreated = state.isTikedCreated
        // Non-admins always get the contact-administrator text; admins get the support link until
        // a ticket exists, then plain text.
        if (admin) {
            if (!showTiketCreated) {
                val name = application.getString(R.string.auto_payment_error_to_technical_support)
                val description =
                    application.getString(R.string.auto_payment_error_technical_support_description, name)
                // The span covers exactly the occurrence of name inside description: if name
                // starts at offset 12 and is 20 characters long, offsets 12 to 32 become
                // clickable.
                val spannable = SpannableString(description)
                spannable.setSpan(
                    DescriptionClickableSpan(this, fragmentManager),
                    description.indexOf(name),
                    description.indexOf(name) + name.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return spannable
            }
            return application.getString(R.string.auto_payment_error_description)
        } else {
            return application.getString(R.string.frozen_account_contact_administrator)
        }
    }

    /** The banner's close button: the banner stays closed until the error is gone. */
    fun onCloseClick() {
        bannerRepository.saveBannerClosedState(true)
    }

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle,
    ) {
        // The key must equal the one DescriptionClickableSpan passes for an AutoPaymentErrorVM;
        // any other key is ignored.
        when (requestKey) {
            "REQUEST_KEY_AUTO_PAYMENT_ERROR_TIKET_CREATED" -> {
                bannerRepository.saveTicketCreatedState(true)
            }
        }
    }
}
