/*
 * Builds the license-expiration banner state from the current user, account data and
 * ticket-created flag, and formats the banner's description. combineState returns null for a
 * frozen account or a licence far from expiry, and otherwise decides whether the banner shows;
 * getDescription picks one of three messages from that state. A fragment result with the
 * ticket-created request key marks the ticket in the repository, which feeds back into stateFlow.
 */
package com.telravia.mobile.presentation.app.view.banner

import android.app.Application
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AccountDataRepository
import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.domain.repository.LicenseExpirationRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.model.accountdata.AccountData
import com.telravia.mobile.model.debug.DevBooleanConfig
import com.telravia.mobile.model.user.Me
import com.telravia.mobile.presentation.app.model.isAdmin
import com.telravia.mobile.presentation.intent.IntentLauncher
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.impl.ITicketsImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class LicenseExpirationVM(
    val application: Application,
    val iTickets: ITicketsImpl,
    val isMeRepository: MeRepository,
    val accountDataRepository: AccountDataRepository,
    val devModeRepository: DevModeRepository,
    val licenseExpirationRepository: LicenseExpirationRepository,
    val isFirebaseConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
    val firebaseRemoteConfig: FirebaseRemoteConfigRepository,
    val intentLauncher: IntentLauncher,
    val isFrozenAccountUseCase: IsFrozenAccountUseCase,
    val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase
) : BaseViewModel(logExceptionUseCase), FragmentResultListener {

    data class LicenseExpirationState(
        val needShowBanner: Boolean,
        val leftDays: Int,
        val lastLicenseDay: String,
        val isTikedCreated: Boolean,
        val isAdmin: Boolean,
    )

    /**
     * Each read builds a new combined flow; it emits only after all three sources have emitted,
     * then again whenever any of them changes.
     */
    val stateFlow: Flow<LicenseExpirationState?>
        get() = combine(
            isMeRepository.meFlow,
            accountDataRepository.accountData,
            licenseExpirationRepository.ticketCreatedFlow
        ) { me, accountData, ticketCreatedFlow ->
            combineState(me, accountData, ticketCreatedFlow)
        }

    fun getDescription(state: LicenseExpirationState, fragmentManager: FragmentManager?): CharSequence {
        val lastLicenseDay = state.lastLicenseDay
        val isTikedCreated = state.isTikedCreated
        val isAdmin = state.isAdmin
        // Admins without a ticket get a tappable support link, admins with a ticket get the plain
        // pay-licence text, and everyone else is told to contact an administrator.
        return if (isAdmin && !isTikedCreated) {
            val technicalSupport = application.getString(R.string.license_remaining_contact_technical_support)
            val description = SpannableString(
                application.getString(R.string.license_remaining_pay_license_or, lastLicenseDay, technicalSupport)
            )
            // Ссылка на создание обращения в техподдержку
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The link does nothing when no fragment manager was passed in.
                    fragmentManager?.let {
                        DescriptionClickableSpan(this@LicenseExpirationVM, it).onClick(widget)
                    }
                }
            }
            // The span covers the first occurrence of the support phrase inside the formatted
            // string.
            val start = description.indexOf(technicalSupport)
            description.setSpan(clickableSpan, start, start + technicalSupport.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            description
        } else if (isAdmin && isTikedCreated) {
            application.getString(R.string.license_remaining_pay_license, lastLicenseDay)
        } else {
            application.getString(R.string.license_contact_administrator)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Other request keys are ignored, and the result bundle is never read.
        if(requestKey == REQUEST_KEY_LICENSE_EXPIRATION_TIKET_CREATED) {
            licenseExpirationRepository.onTicketCreated()
        }
    }

    private fun combineState(
        me: Me?,
        accountData: AccountData?,
        ticketCreatedFlow: Boolean
    ): LicenseExpirationState? {
        val forceLicenseExpiration = devModeRepository.isConfigEnabled(DevBooleanConfig.FORCE_LICENSE_EXPIRATION)
        // The dev flag forces one day left; otherwise missing account data counts as zero days.
        val leftDays = if(devModeRepository.isConfigEnabled(DevBooleanConfig.FORCE_LICENSE_EXPIRATION)) 1 else (accountData?.leftDays ?: 0)
        val lastLicenseDay = accountData?.lastLicenseDay
        // A frozen account yields no license state, before the user or dates are examined.
        if(isFrozenAccountUseCase.execute()) {
            return null
        }
        val isAdmin = isAdmin(me)
        // Returns null when there is no last licence day or more than seven days remain, unless
        // forced; e.g. leftDays 8 returns null, while leftDays 7 continues.
        if((lastLicenseDay == null || leftDays > 7) && !forceLicenseExpiration) {
            return null
        }

        val licenseDay = if (forceLicenseExpiration) "23.06.2025" else accountData?.lastLicenseDay ?: ""
        licenseExpirationRepository.checkLicenseExpiration(licenseDay, forceLicenseExpiration)

        val needShowBanner = if (isAdmin)  {
            // findLast keeps the last listed threshold not above leftDays; e.g. an admin with
            // leftDays 5 matches 3 and 1 and gets 1, while leftDays 0 matches none and gets null.
            showBannerForAdminByDays.findLast { day -> day <= leftDays }
        } else
            showBannerForOtherByDays.findLast { day -> day <= leftDays }

        // The value is read once per emission, so a change to it alone does not produce a new
        // state here.
        val bannerClosedFlow = licenseExpirationRepository.bannerClosedFlow.value

        // The banner stays hidden only while the stored closed value equals the current leftDays;
        // e.g. closed at 3 days, it reappears when leftDays becomes 2.
        return LicenseExpirationState(
            needShowBanner = needShowBanner != null && (bannerClosedFlow == -1 || bannerClosedFlow != leftDays),
            lastLicenseDay = licenseDay,
            leftDays = leftDays,
            isTikedCreated = ticketCreatedFlow,
            isAdmin = isAdmin(me)
        )
    }

    companion object {
        const val REQUEST_KEY_LICENSE_EXPIRATION_TIKET_CREATED = "REQUEST_KEY_LICENSE_EXPIRATION_TIKET_CREATED"

        /**
         * Day thresholds checked by combineState; admins have more entries than other users.
         */
        private val showBannerForAdminByDays = listOf(7, 3, 1)
        private val showBannerForOtherByDays = listOf(1)
    }
}
